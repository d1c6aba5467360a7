// Stand-in of the client's marker for a plug-in's settings interface.
package net.runelite.client.config;

public interface Config {
}
