// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> defaults;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public FileConfiguration(InputStream defaults, File file) throws IOException{
        this.defaults = new Yaml().load(defaults);
        if(file.exists()){
            values.putAll(new Yaml().<Map<String, Object>>load(Files.readString(file.toPath())));
        }
    }

    public FileConfiguration options(){
        return this;
    }

    public void copyDefaults(boolean copyDefaults){
        if(copyDefaults){
            defaults.forEach(values::putIfAbsent);
        }
    }

    private Object get(String path){
        // Keys are matched whole, with no dotted-path sections, unlike Bukkit.
        return values.getOrDefault(path, defaults.get(path));
    }

    public String getString(String path){
        return Objects.toString(get(path), null);
    }

    public List<String> getStringList(String path){
        return (List<String>) get(path);
    }

    /**
     * Bukkit's save throws IOException; here it is rethrown unchecked.
     */
    public void save(File file){
        file.getParentFile().mkdirs();
        try{
            Files.writeString(file.toPath(), new Yaml().dump(values));
        } catch(IOException e){
            throw new UncheckedIOException(e);
        }
    }
}
