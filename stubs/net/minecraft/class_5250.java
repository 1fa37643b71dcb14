// Stand-in for Minecraft's MutableText; names come from ids.
package net.minecraft;

public class class_5250 implements class_2561 {
    private String text;

    class_5250(String text) { this.text = text; }

    public class_5250 method_10852(class_2561 text) { this.text += text.getString(); return this; }
    public String getString() { return text; }

    /**
     * Builds names from the id's path, e.g. "minecraft:oak_log" gives "Oak Log"; the game uses
     * translated names.
     */
    static class_5250 nameOf(class_2960 id) {
        StringBuilder name = new StringBuilder();
        for (String word : id.id().split(":")[1].split("_")) name.append(name.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        return new class_5250(name.toString());
    }
}
