// Stand-in.
package net.minecraftforge.network;

public class NetworkEvent {
    /** There is no separate game thread here. */
    public static class Context {
        public void enqueueWork(Runnable work) {
            work.run();
        }

        public void setPacketHandled(boolean handled) {
        }
    }
}
