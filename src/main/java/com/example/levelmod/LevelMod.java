/*
 * Mod entry class for levelmod; its constructor calls NetworkHandler.register.
 */
package com.example.levelmod;

import com.example.levelmod.network.NetworkHandler;

import net.minecraftforge.fml.common.Mod;

@Mod("levelmod")
public class LevelMod {
    public LevelMod() {
        NetworkHandler.register();
    }
}
