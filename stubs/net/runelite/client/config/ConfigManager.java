// Stand-in of the client's settings store: values kept in memory under group and key name.
package net.runelite.client.config;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class ConfigManager {
    private final Map<String, Object> values = new HashMap<>();

    // A proxy of the settings interface: the value stored under its group and key name, else the interface's default.
    public <T extends Config> T getConfig(Class<T> type) {
        String group = type.getAnnotation(ConfigGroup.class).value();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            String key = group + "." + method.getAnnotation(ConfigItem.class).keyName();
            if (values.containsKey(key)) {
                return values.get(key);
            }
            return MethodHandles.privateLookupIn(type, MethodHandles.lookup())
                    .unreflectSpecial(method, type).bindTo(proxy).invokeWithArguments();
        }));
    }

    // What the client's settings panel calls when the user changes a setting.
    public void setConfiguration(String group, String key, Object value) {
        // Kept in memory only; RuneLite's also saves it and posts ConfigChanged.
        values.put(group + "." + key, value);
    }
}
