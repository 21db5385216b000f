// Stand-in.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class PlayerXpEvent {
    public static class XpChange extends PlayerEvent {
        /**
         * Final here, unlike Forge, where a handler can change the amount with setAmount.
         */
        private final int amount;

        public XpChange(Player player, int amount) {
            super(player);
            this.amount = amount;
        }

        public int getAmount() {
            return amount;
        }
    }
}
