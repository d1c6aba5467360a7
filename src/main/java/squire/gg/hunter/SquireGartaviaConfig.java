package squire.gg.hunter;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("sqherbiboar")
public interface SquireGartaviaConfig extends Config
{
	@ConfigItem(
			position = 10,
			keyName = "stams",
			name = "Use Stamina Potions",
			description = "Use Stamina Potions"
	)
	default boolean useStams()
	{
		return false;
	}

	@ConfigItem(
			position = 11,
			keyName = "stams.qty",
			name = "Amount Of Stamina Potions",
			description = "Amount Of Stamina Potions"
	)
	default int amountOfStams()
	{
		return 3;
	}
	@ConfigItem(
			position = 10,
			keyName = "sack",
			name = "Use Herb sack",
			description = "Make use of the herb sack"
	)
	default boolean useHerbSack()
	{
		return false;
	}
}
