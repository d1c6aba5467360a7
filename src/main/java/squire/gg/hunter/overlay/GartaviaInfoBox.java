package squire.gg.hunter.overlay;

import com.google.inject.Inject;

import gg.squire.client.plugins.fw.TaskManager;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

import app.gartavia.hunt.GartaviaTracker;

import squire.gg.hunter.SquireGartaviaPlugin;

public class GartaviaInfoBox extends OverlayPanel
{
	private final SquireGartaviaPlugin plugin;
	private final GartaviaTracker tracker;
	private final TaskManager taskManager;

	@Inject
	private GartaviaInfoBox(final SquireGartaviaPlugin plugin, final GartaviaTracker tracker)
	{
		this.plugin = plugin;
		this.taskManager = plugin.getManager();
		this.tracker = tracker;
		setPosition(OverlayPosition.BOTTOM_LEFT);
		setPriority(OverlayPriority.LOW);
	}

	public long ratePerHour(int items)
	{
		Duration uptime = Duration.between(plugin.getStarted(), Instant.now());
		if (uptime.toMillis() > 0)
		{
			return (int) ((double) items * Duration.ofHours(1).toMillis() / uptime.toMillis());
		}
		return 0;
	}

	// Decodes an encrypted string constant, using the whole passphrase digest as key.
	private static String decryptWithDigestKey(String encrypted, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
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

	// Decodes an encrypted string constant (DES, key derived from a digest of the passphrase).
	private static String decryptDes(String encrypted, String key)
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

	// Decodes a Base64 string constant and XORs it with the repeating key.
	private static String decryptXor(String encoded, String key)
	{
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : encoded.toCharArray())
		{
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(builder);
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		Duration uptime = Duration.between(plugin.getStarted(), Instant.now());
		panelComponent.getChildren().add(TitleComponent.builder()
				.color(ColorScheme.BRAND_ORANGE)
				.text(decryptWithDigestKey("", ""))
				.build());
		panelComponent.getChildren().add(LineComponent.builder().left(decryptWithDigestKey("", "")).right(Time.format(uptime)).build());
		panelComponent.getChildren().add(LineComponent.builder().left(decryptDes("", "")).right(decryptDes("", "")).build());
		panelComponent.getChildren().add(LineComponent.builder().left(decryptXor("", "")).right(tracker.currentState().toString()).build());
		panelComponent.getChildren().add(LineComponent.builder().left(decryptXor("", "")).right(String.valueOf(plugin.isWaiting())).build());
		panelComponent.getChildren().add(LineComponent.builder().left(decryptXor("", "")).right(taskManager.getCurrentTask()).build());
		panelComponent.getChildren().add(LineComponent.builder().left(decryptWithDigestKey("", "")).right("" + SquireGartaviaPlugin.getCount()).build());
		panelComponent.getChildren().add(LineComponent.builder().left(decryptWithDigestKey("", "")).right("" + ratePerHour(SquireGartaviaPlugin.getCount())).build());

		panelComponent.setPreferredSize(new Dimension(
				258 + 20,
				0
		));
		return super.render(graphics);
	}
}
