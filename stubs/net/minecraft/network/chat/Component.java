// Part of the stand-in for the game (stubs/): only what the mod calls.
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.minecraft.ChatFormatting;

public class Component {
    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) { this.text = text; this.translatable = translatable; }

    public static Component m_237113_(String text) { return new Component(text, false); }
    public static Component m_237115_(String key) { return new Component(key, true); }
    public Component m_130940_(ChatFormatting style) { return this; }

    // A translatable text reads its key from assets/NAMESPACE/lang/en_us.json, NAMESPACE being the key's second part.
    public String getString() {
        String[] parts = text.split("\\.");
        if (!translatable || parts.length < 2) return text;
        try (InputStream in = Component.class.getResourceAsStream("/assets/" + parts[1] + "/lang/en_us.json")) {
            JsonElement value = in == null ? null
                    : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get(text);
            return value == null ? text : value.getAsString();
        } catch (IOException e) {
            return text;
        }
    }
}
