// Bukkit stand-in.
package org.bukkit.command;

public class CommandSender {
    protected final String name;

    public CommandSender(String name){
        this.name = name;
    }

    public void sendMessage(String message){
        if(message != null){
            System.out.println("[" + name + "] " + message);
        }
    }
}
