/*
 * Immutable value holding one achievement's name, description and unlocked flag. All three are
 * fixed in the constructor and are only read afterwards, through the getters.
 */
package com.renvanix.touchy.achievement;

public class Achievement {
    private final String name;
    private final String description;
    private final boolean unlocked;

    public Achievement(String name, String description, boolean unlocked) {
        this.name = name;
        this.description = description;
        this.unlocked = unlocked;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean isUnlocked() {
        return unlocked;
    }
}
