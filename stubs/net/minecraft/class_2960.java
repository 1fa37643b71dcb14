// Stand-in for Minecraft's Identifier.
package net.minecraft;

public record class_2960(String id) {
    public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace + ":" + path); }

    public static class_2960 method_12829(String id) {
        String full = id.contains(":") ? id : "minecraft:" + id;
        return full.matches("[a-z0-9_.-]*:[a-z0-9_./-]*") ? new class_2960(full) : null;
    }

    /**
     * Bad input gives null here, while the game's parse throws InvalidIdentifierException.
     */
    public static class_2960 method_60654(String id) { return method_12829(id); }
    public String toString() { return id; }
}
