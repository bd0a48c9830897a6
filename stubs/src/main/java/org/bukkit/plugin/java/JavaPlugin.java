// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private PluginDescriptionFile description;
    private File dataFolder;
    private FileConfiguration config;
    private final Map<String, Command> commands = new HashMap<>();

    /**
     * Bukkit has no such method. It must run before onEnable, because it fills the description,
     * data folder, commands and config. The config is read from disk here once, unlike Bukkit,
     * which loads it on the first getConfig.
     */
    public void init(Map<String, Object> yml, File plugins) throws IOException{
        description = new PluginDescriptionFile((String) yml.get("name"), yml.get("version").toString());
        dataFolder = new File(plugins, description.getName());
        config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"), new File(dataFolder, "config.yml"));
        for(String name : ((Map<String, ?>) yml.get("commands")).keySet()){
            commands.put(name, new Command());
        }
    }

    public Server getServer(){
        return Bukkit.getServer();
    }

    public PluginDescriptionFile getDescription(){
        return description;
    }

    public File getDataFolder(){
        return dataFolder;
    }

    public FileConfiguration getConfig(){
        return config;
    }

    public void saveConfig(){
        config.save(new File(dataFolder, "config.yml"));
    }

    public Command getCommand(String name){
        return commands.get(name);
    }

    public void onEnable(){
    }

    public void onDisable(){
    }
}
