package squire.gg.hunter;

import com.google.inject.Provides;

import gg.squire.client.plugins.SquirePlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;

import app.gartavia.hunt.BankTask;
import app.gartavia.hunt.CheckSuppliesTask;
import app.gartavia.hunt.FindGartaviaTask;
import app.gartavia.hunt.StaminaPotionTask;

import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import squire.gg.hunter.overlay.GartaviaInfoBox;

@Extension
@PluginDescriptor(
		name = "Acme Gartavia"
)
public class SquireGartaviaPlugin extends SquirePlugin
{
	private static final Logger logger = LoggerFactory.getLogger(SquireGartaviaPlugin.class);

	@Inject
	private OverlayManager overlayManager;
	public static boolean spawned = false;

	@Inject
	private GartaviaInfoBox infoBox;
	private static int herbCount;
	private Instant startTime;
	private boolean active;
	private boolean waiting;

	public boolean isActive()
	{
		return active;
	}

	@Override
	protected Class<?>[] tasks() {
		return new Class<?>[] {
				CheckSuppliesTask.class,
				FindGartaviaTask.class,
				BankTask.class,
				StaminaPotionTask.class
		};
	}

	@Provides
	SquireGartaviaConfig provideConfig(final ConfigManager configManager) {
		return configManager.getConfig(SquireGartaviaConfig.class);
	}

	@Override
	protected void onStart()
	{
		startTime = Instant.now();
		active = false;
		overlayManager.add(infoBox);
	}

	@Override
	protected void onStop()
	{
		startTime = null;
		active = false;
		herbCount = 0;
		overlayManager.remove(infoBox);
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}
	public void setWaiting(boolean waiting)
	{
		this.waiting = waiting;
	}

	public static int getCount()
	{
		return herbCount;
	}

	// Decodes an encrypted string constant (DES, key derived from a digest of the passphrase).
	private static String decryptString(String encrypted, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	@Subscribe
	public void onChatMessage(ChatMessage event)
	{
		String message = event.getMessage();

		boolean spawnedHerbi = message.contains(decryptString("", ""));
		boolean caughtHerbi = message.contains(decryptString("", ""));
		boolean reset = message.contains(decryptString("", ""));

		if (spawnedHerbi)
		{
			spawned = !spawned;
		}
		if (caughtHerbi)
		{
			herbCount++;

		}
		if (reset)
		{
			setActive(true);
		}
	}

	public boolean isWaiting()
	{
		return waiting;
	}

	public Instant getStarted()
	{
		return startTime;
	}
}
