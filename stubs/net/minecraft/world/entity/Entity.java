// Stand-in.
package net.minecraft.world.entity;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity implements ICapabilityProvider {
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;
    private CompoundTag persistentData = new CompoundTag();
    private boolean capsValid = true;

    public Entity() {
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.capabilities;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (!capsValid) return LazyOptional.empty();
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    public void invalidateCaps() {
        capsValid = false;
    }

    public void reviveCaps() {
        capsValid = true;
    }

    /**
     * Writes each capability at the top level under its id; the game nests them under ForgeCaps
     * and also saves entity fields.
     */
    public CompoundTag save() {
        CompoundTag saved = new CompoundTag();
        capabilities.forEach((id, provider) -> {
            if (provider instanceof ICapabilitySerializable<?> caps) saved.m_128365_(id.toString(), caps.serializeNBT());
        });
        saved.m_128365_("ForgeData", persistentData);
        return saved;
    }

    @SuppressWarnings("unchecked")
    public void load(CompoundTag saved) {
        capabilities.forEach((id, provider) -> {
            if (saved.m_128425_(id.toString(), 10)) {
                ((ICapabilitySerializable<CompoundTag>) provider).deserializeNBT(saved.m_128469_(id.toString()));
            }
        });
        persistentData = saved.m_128469_("ForgeData");
    }
}
