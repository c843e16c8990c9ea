// Stand-in for Minecraft 1.20.1: Scoreboard, its teams by name (the stand-in makes none).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_269 {
    private final Map<String, class_268> teams = new HashMap<>();

    public class_268 method_1153(String name) { return teams.get(name); }
}
