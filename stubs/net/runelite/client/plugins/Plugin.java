// Stand-in of the client's plug-in base: a Guice module, so that a plug-in's @Provides methods serve,
// and a pf4j extension point, so that the client finds it.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

import org.pf4j.ExtensionPoint;

public abstract class Plugin implements Module, ExtensionPoint {
    @Override
    public void configure(Binder binder) {
    }

    public void startUp() {
    }

    public void shutDown() {
    }
}
