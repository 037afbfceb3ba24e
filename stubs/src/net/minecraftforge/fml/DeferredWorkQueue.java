// Stand-in for Forge's DeferredWorkQueue.
package net.minecraftforge.fml;

import java.util.*;
import java.util.concurrent.CompletableFuture;

public class DeferredWorkQueue {
	private static final List<Runnable> QUEUE = new ArrayList<>();
	/**
	 * Work queued here runs only when runTasks is called, whereas Forge drains the queue itself
	 * after the loading stage.
	 */
	public static CompletableFuture<Void> runLater(Runnable work) { return CompletableFuture.runAsync(work, QUEUE::add); }
	public static void runTasks() { QUEUE.forEach(Runnable::run); QUEUE.clear(); }
}
