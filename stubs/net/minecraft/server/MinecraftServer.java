// Part of the stand-in for the game (stubs/): only what the mod calls.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class MinecraftServer {
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    final List<ServerLevel> levels = new ArrayList<>();

    public ServerLevel newLevel() {
        ServerLevel level = new ServerLevel(this);
        levels.add(level);
        return level;
    }

    public void execute(Runnable task) { tasks.add(task); }

    // One tick: the queued tasks, then every entity of every level.
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        for (ServerLevel level : levels) {
            for (Entity entity : List.copyOf(level.entities)) entity.tick();
        }
    }
}
