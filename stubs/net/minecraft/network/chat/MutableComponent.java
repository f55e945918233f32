// Stand-in for Minecraft's MutableComponent. Translated text comes from assets/<namespace>/lang/en_us.json on the
// classpath, the namespace being the key's second part; a key with no text shows the key.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();

    private final String contents;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();
    public ChatFormatting style;

    MutableComponent(String contents, boolean translatable) {
        this.contents = contents;
        this.translatable = translatable;
    }

    /** withStyle(format) */
    public MutableComponent m_130940_(ChatFormatting format) {
        // withStyle replaces any earlier format here, so a second call drops the first;
        // Minecraft's withStyle merges the format into the style the component already has.
        this.style = format;
        return this;
    }

    /** append(sibling) */
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(translatable ? translate(contents) : contents);
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    private static String translate(String key) {
        String[] parts = key.split("\\.");
        // A key is looked up only in the lang file named by its second part; Minecraft looks every
        // key up in one table built from its loaded language files.
        return parts.length < 2 ? key : LANGUAGES.computeIfAbsent(parts[1], MutableComponent::load).getOrDefault(key, key);
    }

    private static Map<String, String> load(String namespace) {
        InputStream in = MutableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null) return Map.of();
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
