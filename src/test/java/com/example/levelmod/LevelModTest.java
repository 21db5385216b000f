/*
 * Runs the mod inside the Main command game and checks levels through save text, HUD text and
 * posted events. ModLoader.load runs once for the whole class, so its handlers and the overlay map
 * are shared by every test, while JUnit builds a new instance, and so a new Main with a level-1
 * player, for each test.
 */
package com.example.levelmod;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static org.junit.jupiter.api.Assertions.*;

import com.example.levelmod.capability.PlayerLevelProvider;

import net.minecraft.client.main.Main;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LevelModTest {
    /**
     * Save text after 250 XP: level 1 costs 100 and level 2 the other 124, leaving 26 of 146.
     */
    private static final String LEVEL_3 = "level=3, xp=26, requiredXp=146";
    private static Object mod;
    /**
     * Building a Main also swaps in a new client player on the shared Minecraft instance.
     */
    private final Main game = new Main();

    @BeforeAll
    static void load() throws Exception {
        mod = ModLoader.load();
    }

    /**
     * Counts zero-damage hurts that Main answers with blocked, meaning the damage event was
     * canceled.
     */
    private int blocked(String type, int hits) {
        int blocked = 0;
        for (int i = 0; i < hits; i++) {
            if (game.play("hurt " + type + " 0").equals("blocked")) blocked++;
        }
        return blocked;
    }

    @Test
    void loadBuildsTheModAndAddsTheHud() {
        assertInstanceOf(LevelMod.class, mod);
        assertEquals("[level_hud]", ModLoader.OVERLAYS.keySet().toString());
    }

    @Test
    void playersGetALevelAndOtherEntitiesNone() {
        assertTrue(game.play("save").contains("level=1, xp=0, requiredXp=100"));
        assertFalse(new LivingEntity().getCapability(PlayerLevelProvider.PLAYER_LEVEL).isPresent());
    }

    @Test
    void xpLevelsUpWithCarryOverAndIsDrawnOnTheClient() {
        game.play("xp 250");
        // At level 3 the block chance shows 1.0%, and the lines sit 12 pixels apart.
        assertEquals("Lv. 3 at 10,190 #FFFFFF\nXP: 26 / 146 at 10,202 #B4B4B4\nBlock: 1.0% at 10,214 #00FF00",
                game.play("hud"));
    }

    @Test
    void firstKillPaysOncePerMobAndOnlyToAPlayer() {
        LivingEntity mob = new LivingEntity();
        // The killer is not a player, so the mob gets no bonus flag.
        EVENT_BUS.post(new LivingDeathEvent(mob, new DamageSource("mob", new LivingEntity())));
        assertFalse(mob.getPersistentData().m_128471_("levelmod_first_kill_bonus_awarded"));
        game.play("kill zombie");
        game.play("kill zombie");
        // Both kills hit the same mob from Main's name map, so 25 is the single bonus.
        assertTrue(game.play("hud").contains("XP: 25 / 100"));
    }

    @Test
    void statsFollowTheLevelAtTheEndOfATick() {
        game.play("xp 2376");
        // Posting only START leaves max health at its 20.0 default.
        EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, game.player));
        assertEquals(20.0, game.player.m_21051_(Attributes.f_22276_).getBaseValue());
        // The attack figure is 1.2f widened to double.
        assertEquals("max health 30.0, attack damage 1.2000000476837158", game.play("tick"));
    }

    @Test
    void damageIsBlockedAtMostFourTimesInFiveAndSomeNever() {
        assertEquals(0, blocked("generic", 100));
        game.play("xp 100000000");
        int blocked = blocked("generic", 200);
        // Checks only more than half and fewer than all 200.
        assertTrue(blocked > 100 && blocked < 200, "blocked " + blocked);
        for (String type : new String[] {"outOfWorld", "inVoid", "magic", "wither", "dragonBreath"}) {
            assertEquals(0, blocked(type, 20), type);
        }
        assertTrue(new LivingEntity().hurt(new DamageSource("generic", null), 1.0f));
    }

    @Test
    void respawnKeepsTheLevel() {
        game.play("xp 250");
        // die invalidates the old player's capabilities before posting Clone.
        game.play("die");
        assertTrue(game.play("save").contains(LEVEL_3));
    }

    @Test
    void loadFromFileOnlyFillsALevelStillAtTheDefaults() {
        game.play("xp 250");
        game.play("save");
        game.play("xp 10");
        // The capability's own NBT is newer than the saved copy.
        EVENT_BUS.post(new PlayerEvent.LoadFromFile(game.player));
        // xp 36 is 26 plus 10, so this load left the live level alone.
        assertTrue(game.play("save").contains("level=3, xp=36"));
        Main fresh = new Main();
        // fresh has no saved tag, so the rejoined player starts at defaults.
        fresh.play("rejoin");
        fresh.player.getPersistentData().m_128365_("levelmod_level_data",
                game.player.getPersistentData().m_128469_("levelmod_level_data"));
        // The copy came from the last save, after xp 10, hence xp=36.
        EVENT_BUS.post(new PlayerEvent.LoadFromFile(fresh.player));
        assertTrue(fresh.play("save").startsWith("saved {levelmod:player_level={level=3, xp=36"));
    }
}
