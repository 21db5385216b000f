/*
 * Attaches one PlayerLevel to an entity and exposes it through the PLAYER_LEVEL capability.
 * serializeNBT and deserializeNBT map its three ints to and from a CompoundTag under the keys
 * level, xp and requiredXp.
 */
package com.example.levelmod.capability;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class PlayerLevelProvider implements ICapabilitySerializable<CompoundTag> {
    /**
     * CapabilityManager resolves the capability from the token's PlayerLevel type argument, so all
     * code that reads PLAYER_LEVEL shares this one handle.
     */
    public static final Capability<PlayerLevel> PLAYER_LEVEL = CapabilityManager.get(
            new CapabilityToken<PlayerLevel>() {});

    /**
     * The object is final and lives as long as the provider; loading NBT overwrites its fields
     * instead of replacing it, so references already handed out stay valid.
     */
    private final PlayerLevel instance = new PlayerLevel();

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("level", instance.getLevel());
        tag.m_128405_("xp", instance.getXp());
        tag.m_128405_("requiredXp", instance.getRequiredXp());
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        instance.setLevel(nbt.m_128451_("level"));
        instance.setXp(nbt.m_128451_("xp"));
        instance.setRequiredXp(nbt.m_128451_("requiredXp"));
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // Every call wraps the same instance, so every caller reads and changes one shared object;
        // any other capability gets an empty optional.
        return cap == PLAYER_LEVEL ? LazyOptional.of(() -> instance).cast() : LazyOptional.empty();
    }
}
