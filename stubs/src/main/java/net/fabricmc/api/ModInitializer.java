// Stand-in for Fabric's ModInitializer, not the real one.
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
