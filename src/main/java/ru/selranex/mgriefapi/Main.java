/*
 * Plugin entry point. On enable it stores itself in a static field and runs Config.init. It then
 * registers eleven event listeners, binds eleven commands to executor objects and logs a startup
 * notice. Other classes reach the running plugin through getInstance, and getMSG turns a key under
 * Messages into a colored chat string.
 */
package ru.selranex.mgriefapi;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import ru.selranex.mgriefapi.donate.donate;
import ru.selranex.mgriefapi.join.HideStream;
import ru.selranex.mgriefapi.rtpnear.RtpNear;
import ru.selranex.mgriefapi.trapleave.commands.TrapLeave;
import ru.selranex.mgriefapi.utils.Config;
import ru.selranex.mgriefapi.warps.cases;
import ru.selranex.mgriefapi.warps.mine;
import ru.selranex.mgriefapi.warps.portals;
import ru.selranex.mgriefapi.warps.pvp;
import ru.selranex.mgriefapi.warps.shops;
import ru.selranex.mgriefapi.warps.tops;
import ru.selranex.mgriefapi.warps.wood;

public class Main extends JavaPlugin {

	/**
	 * Set in onEnable and read through getInstance; it stays null until the server enables the
	 * plugin, so nothing may call getInstance earlier.
	 */
	private static Main instance;
	public static Main inst;
	public static FileConfiguration data;
	
	@Override
	public void onEnable() {
		instance = this;
		Config.init();
		
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new HideStream(), this);
		pm.registerEvents(new mGriefAPI(), this);
		pm.registerEvents(new donate(), this);
		pm.registerEvents(new cases(), this);
		pm.registerEvents(new mine(), this);
		pm.registerEvents(new portals(), this);
		pm.registerEvents(new pvp(), this);
		pm.registerEvents(new shops(), this);
		pm.registerEvents(new tops(), this);
		pm.registerEvents(new wood(), this);
		pm.registerEvents(new TrapLeave(), this);

        // Each name here must be declared in the plugin descriptor, or getCommand returns null and
        // enabling throws. Executors are new objects, separate from the listener instances
        // registered above, so the two roles share no field state.
        this.getCommand("itemtrapleave").setExecutor(new TrapLeave());
		this.getCommand("rtpnear").setExecutor(new RtpNear());
		this.getCommand("griefapi").setExecutor(new mGriefAPI());
		this.getCommand("sc").setExecutor(new donate());
		this.getCommand("pvp").setExecutor(new pvp());
	    this.getCommand("case").setExecutor(new cases());
	    this.getCommand("mine").setExecutor(new mine());
        this.getCommand("portals").setExecutor(new portals());
        this.getCommand("shops").setExecutor(new shops());
        this.getCommand("tops").setExecutor(new tops());
        this.getCommand("wood").setExecutor(new wood());

		Bukkit.getConsoleSender().sendMessage("§a[mGriefAPI] Плагин был включён");
		Bukkit.getConsoleSender().sendMessage("§a[mGriefAPI] Разработчик плагина vk.example/plugin-dev");
		Bukkit.getConsoleSender().sendMessage("§a[mGriefAPI] Последнее обновление: 19.03.2021");
	}

	@Override
	public void onDisable() {

	}
	
	/**
	 * Reads Messages.<key> from the plugin config and turns '&' color codes into section-sign
	 * codes, so a stored "&cNo access" comes back as "§cNo access".
	 */
	public String getMSG(String key) {
		return ChatColor.translateAlternateColorCodes('&', getConfig().getString("Messages." + key)); 
	}
	
	public static Main getInstance() {
		return instance;
	}

}
