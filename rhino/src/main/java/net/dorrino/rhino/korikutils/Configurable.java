package net.dorrino.rhino.korikutils;

import org.bukkit.configuration.ConfigurationSection;

/**
 * A class that can load and save from a config
 * 
 */
public interface Configurable {

	/**
	 * Loads this object from the given config
	 * 
	 * @param section
	 *            the config to be loaded from
	 */
	public void loadFrom(ConfigurationSection section);

	/**
	 * Applies this object to the given config
	 * 
	 * @param section
	 *            the config to be applied to
	 */
	public void applyTo(ConfigurationSection section);
}
