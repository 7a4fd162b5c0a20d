/*
 * Exercises the plugin end to end: each test feeds lines to Host, which turns them into joins,
 * chat and console commands, and compares the printed output with texts read back from the
 * plugin's loaded config, so the assertions follow config.yml rather than fixed wording. Setup
 * deletes the saved config and boots a new Host, so each test begins with the default file. edit
 * changes only the file on disk, and the plugin sees the change only after boot() or a griefapi
 * reload. Commands the plugin does not own, such as tppos or warp, appear in the output as
 * [server] lines.
 */
package ru.selranex.mgriefapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Host;
import org.bukkit.Material;
import org.bukkit.StandInPlayer;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

// Each test loads the plugin from plugin.yml in the stand-in server, with a fresh config.yml, and types console lines.
public class PluginTest {
	/**
	 * Resolved against the working directory, the same place JavaPlugin writes
	 * plugins/<name>/config.yml.
	 */
	private static final File CONFIG = new File("plugins/mGriefAPI/config.yml");
	/**
	 * Kept across boots within one test, so the enable output stays readable until the first run
	 * resets it.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Replaced by each boot(); getPlayer and callEvent must go to the current one.
	 */
	private Host host;

	@Before
	public void start() throws Exception {
		// Without the saved file, the plugin's enable writes a fresh default copy; delete just
		// returns false when there is none yet.
		CONFIG.delete();
		boot();
	}

	private void boot() throws Exception {
		// A new Host also becomes Bukkit's server and enables a new plugin instance, whose startup
		// messages go into out.
		host = new Host(new PrintStream(out, true, "UTF-8"));
	}

	private String run(String... lines) throws Exception {
		// Resetting first drops boot output and earlier runs, so the returned text holds only what
		// these lines printed.
		out.reset();
		for (String line : lines)
			host.line(line);
		return out.toString("UTF-8");
	}

	/**
	 * The raw text from the plugin's in-memory config, with no colour swap; an absent path gives
	 * null, which colored would then fail on.
	 */
	private static String config(String path) {
		return Main.getInstance().getConfig().getString(path);
	}

	/**
	 * The same & to § swap the plugin applies before sending, e.g. &cHi becomes §cHi, so expected
	 * and sent texts match.
	 */
	private static String colored(String path) {
		return config(path).replace("&", "§");
	}

	/**
	 * A plain text replace on the saved file: if from is not found, nothing changes and later
	 * assertions still see the default.
	 */
	private static void edit(String from, String to) throws Exception {
		String text = new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8);
		Files.write(CONFIG.toPath(), text.replace(from, to).getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void enablingSavesTheConfigAndAnnouncesItself() throws Exception {
		// Holds only because start() deleted the file and the enable during boot saved it again.
		assertTrue(CONFIG.exists());
		assertTrue(out.toString("UTF-8").contains("§a[mGriefAPI] Плагин был включён"));
	}

	@Test
	public void rtpnearSendsBesideAnotherPlayerForFood() throws Exception {
		// Steve stands at 0,0 and Alex at 10,20, so with a radius of, say, 5 the expected console
		// line is tppos Steve 15 100 20.
		int radius = Main.getInstance().getConfig().getInt("settings.rtp.radius");
		int food = Main.getInstance().getConfig().getInt("settings.rtp.food");
		// Steve needs op because a Host player's permissions come from op alone.
		String said = run("join Steve world 0 0", "join Alex world 10 20", "op Steve", "Steve: /rtpnear", "look Steve");
		assertTrue(said.contains("[server] tppos Steve " + (10 + radius) + " 100 20\n"));
		assertTrue(said.contains("[Steve] " + config("messages.rtp.pvp").replace("$Players", "Alex")));
		// The trailing comma pins the whole number: with a cost of 5 it matches food 15, but not
		// food 150.
		assertTrue(said.contains("food " + (20 - food) + ","));
	}

	@Test
	public void rtpnearRefusals() throws Exception {
		// Each run keeps earlier joins and ops, so the refusals build up: console, alone online,
		// the only other player in another world, an extra argument, then a sender without op.
		assertEquals(colored("messages.usePlayers") + "\n", run("rtpnear"));
		assertEquals("[Steve] " + colored("messages.rtp.online") + "\n", run("join Steve world 0 0", "op Steve", "Steve: /rtpnear"));
		// This one is expected without the & to § swap, unlike the other refusals.
		assertEquals("[Steve] " + config("messages.rtp.wnoplayers") + "\n", run("join Alex nether 0 0", "Steve: /rtpnear"));
		assertEquals("[Steve] " + colored("messages.rtp.usage") + "\n", run("Steve: /rtpnear Alex"));
		assertEquals("[Alex] " + colored("messages.noPermission") + "\n", run("Alex: /rtpnear"));
	}

	@Test
	public void scGrantsTheGroupAndTellsEveryone() throws Exception {
		// Alex need not be online: the group command goes to the console first, then the
		// announcement reaches each online player.
		String said = run("join Steve world 0 0", "join Bob world 0 0", "sc 3 Alex");
		assertTrue(said.startsWith("[server] " + config("commands.donate.3").replace("$player", "Alex") + "\n"));
		// The announcement is messages.donate.3 with $player set to the target and $donate set to
		// the text under donatemessages.groups.3.
		String told = config("messages.donate.3").replace("$player", "Alex").replace("$donate", config("messages.donatemessages.groups.3"));
		assertTrue(said.contains("[Steve] " + told + "\n") && said.contains("[Bob] " + told + "\n"));
	}

	@Test
	public void scRefusals() throws Exception {
		// With only one argument the usage comes back, its $player filled with CONSOLE, the
		// console's name in Host.
		assertEquals(config("messages.donatemessages.usage").replace("$player", "CONSOLE") + "\n", run("sc 3"));
		assertEquals("[Bob] " + colored("messages.noPermission") + "\n", run("join Bob world 0 0", "Bob: /sc 3 Bob"));
	}

	@Test
	public void trapLeaveFeatherIsGivenThenLaunchesItsUser() throws Exception {
		String given = run("join Steve world 0 0", "itemtrapleave give Steve", "look Steve");
		assertTrue(given.startsWith(colored("messages.leave.gived").replace("$target", "Steve") + "\n"));
		// ItemStack prints type, amount, display name and lore list, so the bracketed text means a
		// single lore line.
		assertTrue(given.endsWith("  FEATHER x1 " + config("settings.trapleave.name") + " [" + config("settings.trapleave.lore") + "]\n"));
		String used = run("use Steve", "look Steve");
		assertTrue(used.startsWith("[Steve] " + colored("messages.leave.leave") + "\n"));
		assertTrue(used.contains(",10.0,10.0\n"));
		// Nothing named FEATHER is left, so using the feather spends the whole one-item stack.
		assertFalse(used.contains("FEATHER"));
	}

	@Test
	public void trapLeaveSpendsNothingButTheFeatherUsed() throws Exception {
		run("join Steve world 0 0", "itemtrapleave give Steve");
		StandInPlayer steve = host.getPlayer("Steve");
		// Three feathers: the one given, one with no meta, and one whose meta is set but empty;
		// only the given one may be spent.
		ItemStack feather = steve.getItemInHand(), plain = new ItemStack(Material.FEATHER), unnamed = new ItemStack(Material.FEATHER);
		// Storing the empty meta makes hasItemMeta true while the name and lore stay null.
		unnamed.setItemMeta(unnamed.getItemMeta());
		steve.getInventory().setItemInMainHand(plain);
		run("use Steve");
		assertEquals(1, plain.getAmount());
		steve.getInventory().setItemInMainHand(unnamed);
		run("use Steve");
		steve.getInventory().setItemInOffHand(feather);
		// Fired directly, as the use line always takes the main hand; the feather in the main hand
		// must survive an off-hand use.
		host.callEvent(new PlayerInteractEvent(steve, feather, EquipmentSlot.OFF_HAND));
		assertEquals(1, unnamed.getAmount());
		assertEquals(unnamed, steve.getItemInHand());
	}

	@Test
	public void trapLeaveRefusals() throws Exception {
		// The console has every permission in Host, so the first three reach the argument checks;
		// only Bob, never opped, hits noPermission.
		assertEquals(colored("messages.leave.usage") + "\n", run("itemtrapleave"));
		assertEquals(colored("messages.leave.usage") + "\n", run("itemtrapleave give"));
		assertEquals(colored("messages.noPlayer") + "\n", run("itemtrapleave give Nobody"));
		assertEquals("[Bob] " + colored("messages.noPermission") + "\n", run("join Bob world 0 0", "Bob: /itemtrapleave give Bob"));
	}

	@Test
	public void hideStreamHidesJoinQuitKickAndDeathUnlessTurnedOff() throws Exception {
		// With the default hidestream: true the join, death, kick and quit texts come out null,
		// and Host prints nothing for null, so the run is empty.
		assertEquals("", run("join Steve world 0 0", "kill Steve", "kick Steve", "join Alex world 0 0", "quit Alex"));
		// The new value is only read after the reboot; then Host's own join and quit texts pass
		// through unchanged.
		edit("hidestream: true", "hidestream: false");
		boot();
		assertEquals("Steve joined the game\nSteve left the game\n", run("join Steve world 0 0", "quit Steve"));
	}

	@Test
	public void griefapiReloadTakesTheEditedConfig() throws Exception {
		// The search text includes the messages: line and its two-space indent, so it must match
		// config.yml exactly.
		edit("messages:\n  usePlayers: '&cЭта команда только для игроков'", "messages:\n  usePlayers: '&cТолько в игре'");
		assertEquals(Main.getInstance().getMSG("reload") + "\n", run("griefapi reload"));
		// wood from the console answers with usePlayers, a quick way to see which config is
		// loaded.
		assertEquals("§cТолько в игре\n", run("wood"));
	}

	@Test
	public void griefapiRefusalsReloadNothing() throws Exception {
		// The in-memory text, which the edit below leaves alone until a reload.
		String before = colored("messages.usePlayers");
		edit("&cЭта команда только для игроков", "&cТолько в игре");
		assertEquals("[Bob] " + colored("messages.noPermission") + "\n", run("join Bob world 0 0", "Bob: /griefapi reload"));
		assertEquals(before + "\n", run("wood"));
		// A bare griefapi, with no subcommand, gets the usage message and loads nothing.
		assertEquals(Main.getInstance().getMSG("usage") + "\n", run("griefapi"));
	}

	@Test
	public void warpsSendThePlayerToTheWarpOfTheirName() throws Exception {
		// /case reaches the executor with the command named case, whose console warp line is not a
		// plugin command and so prints as a [server] line.
		assertEquals("[server] warp pvp Steve\n[server] warp case Steve\n", run("join Steve world 0 0", "Steve: /pvp", "Steve: /case"));
		// From the console the player check in Warp refuses first.
		assertEquals(colored("messages.usePlayers") + "\n", run("wood"));
	}
}
