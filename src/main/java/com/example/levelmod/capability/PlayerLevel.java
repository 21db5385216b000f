/*
 * Holds one player's level, the xp gathered toward the next level, and the threshold for that
 * level. addXp carries any overflow into new levels, and the three multipliers grow linearly with
 * level.
 */
package com.example.levelmod.capability;

public class PlayerLevel {
    private int level = 1;
    private int xp = 0;
    private int requiredXp = 100;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getXp() {
        return xp;
    }

    public void setXp(int xp) {
        this.xp = xp;
    }

    public int getRequiredXp() {
        return requiredXp;
    }

    public void setRequiredXp(int requiredXp) {
        this.requiredXp = requiredXp;
    }

    public void addXp(int amount) {
        xp += amount;
        // At level 1 with 90 xp, adding 30 gives 120 ≥ 100, leaving 20 xp at level 2 with
        // requiredXp (int)(100 + 2^1.6 × 8) = 124. A negative amount skips the loop, and xp can
        // drop below 0.
        while (xp >= requiredXp) {
            xp -= requiredXp;
            level++;
            requiredXp = calculateRequiredXp(level);
        }
    }

    /**
     * The starting threshold of 100 does not come from this formula, which would give 108 for
     * level 1.
     */
    public int calculateRequiredXp(int level) {
        return (int)(100 + Math.pow(level, 1.6) * 8);
    }

    public float getHpMultiplier() {
        return 1.0f + (level - 1) * 0.05f;
    }

    public float getAttackMultiplier() {
        return 1.0f + (level - 1) * 0.02f;
    }

    public float getBlockRate() {
        // The rate rises 0.5% per level and reaches the 0.8 cap at about level 161.
        float rate = (level - 1) * 0.005f;
        return Math.min(rate, 0.8f);
    }

    public void copyFrom(PlayerLevel other) {
        this.level = other.level;
        this.xp = other.xp;
        this.requiredXp = other.requiredXp;
    }
}
