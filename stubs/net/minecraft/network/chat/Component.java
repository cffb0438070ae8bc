package net.minecraft.network.chat;

/** Stand-in for Minecraft's Component: a chat text. */
public interface Component {

    String getString();

    /** literal */
    static Component m_237113_(String text) {
        return () -> text;
    }

    /** translatable: no language file is loaded here, so it answers its key, as Minecraft does for a key none has. */
    static Component m_237115_(String key) {
        return () -> key;
    }
}
