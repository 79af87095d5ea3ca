/*
 * Runs a server plugin that logs a startup banner and answers eight commands that restore or
 * change players' health and food level. Bukkit hands each command to onCommand. The method picks
 * a branch by command name and checks the sender's permission from CommandPermission. Where a
 * player name is given, it looks that player up among those online, changes their state and sends
 * messages to both the sender and the target. No state is kept between calls, so each branch
 * stands alone.
 */
package gq.dempsey.healer;

import gq.dempsey.healer.permissions.CommandPermission;

import java.util.logging.Logger;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {
	/**
	 * Writes through the shared logger named Minecraft rather than the plugin's own logger, so the
	 * [Healer] tag is written into the message text by hand.
	 */
	public final Logger log = Logger.getLogger("Minecraft");
	public void onEnable(){
		log.info("[Healer] version " + getDescription().getVersion() + "RL has been enabled!");
		log.info("Build 0.1RL whas finalized by sample_builder");
		log.info("Original project founder: ExampleFounder a.k.a. founder_user");
	}
	public void onDisable(){

	}
	/**
	 * Dispatches on cmd.getName() rather than commandLabel, so an alias typed by the player still
	 * reaches the right branch. Names are compared case-insensitively down a chain of nested else
	 * blocks, and a name that matches none falls through to the final return.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		// Prints the help list to any sender, with no permission check and no look at the
		// arguments.
		if(cmd.getName().equalsIgnoreCase("healer")){
			sender.sendMessage(ChatColor.GOLD + "[Healer] help:");
			sender.sendMessage(ChatColor.GOLD + "/healer");
			sender.sendMessage(ChatColor.GOLD + "/heal [player]");
			sender.sendMessage(ChatColor.GOLD + "/feed [player]");
			sender.sendMessage(ChatColor.GOLD + "/hungry [player]");
			sender.sendMessage(ChatColor.GOLD + "/feed-all");
			sender.sendMessage(ChatColor.GOLD + "/heal-all");
			sender.sendMessage(ChatColor.GOLD + "/health-set <player> <0-20>");
			sender.sendMessage(ChatColor.GOLD + "/food-set <player> <0-20>");
		}
		else {
		if(cmd.getName().equalsIgnoreCase("heal")){
			// With no argument the sender heals themself, which needs a Player; a console sender
			// gets the usage line instead.
			if(args.length == 0){
				if(!(sender instanceof Player)){
					sender.sendMessage(ChatColor.RED + "/heal [player]");
				} else {
					Player p = (Player) sender;
					if(!p.hasPermission(CommandPermission.HEAL)){
						p.sendMessage(ChatColor.RED + "You do not have permission to use this command!");
					} else {
						// Health 20 is ten full hearts; the heart effect and drink sound play at
						// the player's own location.
						p.setHealth(20);
						p.sendMessage(ChatColor.GOLD + "[Healer] You have been healed!");
						p.getWorld().playEffect(p.getLocation(), Effect.HEART, 80);
						p.getWorld().playSound(p.getLocation(), Sound.DRINK, 80, 80);
					}
				}
				}
				else {
				// With one argument the permission is checked before the name lookup, so a sender
				// without it never reaches the online check. Two or more arguments get the usage
				// line.
				if(args.length == 1){
					if(!sender.hasPermission(CommandPermission.HEAL)){
						sender.sendMessage(ChatColor.RED + "You do not have permission to use this command!");
					} else if(Bukkit.getPlayer(args[0]) == null){
						sender.sendMessage(ChatColor.GOLD + "[Healer] " + ChatColor.RED + "Player " + ChatColor.GOLD + args[0] + ChatColor.RED + " is not online!");
					} else {
						Player target = Bukkit.getPlayer(args[0]);
						target.setHealth(20);
						sender.sendMessage(ChatColor.GOLD + "[Healer] You healed player " + target.getName() + "!");
						target.sendMessage(ChatColor.GOLD + "[Healer] You where healed by " + sender.getName() + "!");
						target.getWorld().playEffect(target.getLocation(), Effect.HEART, 80);
						target.getWorld().playSound(target.getLocation(), Sound.DRINK, 80, 80);
					}
				} else {
					sender.sendMessage(ChatColor.RED + "/heal [player]");
				}
				}
		} else {
		// Mirrors /heal under the FEED permission, setting the food level to its full value of 20.
		if(cmd.getName().equalsIgnoreCase("feed")){
			if(args.length == 0){
				if(!(sender instanceof Player)){
					sender.sendMessage(ChatColor.RED + "/feed [player]");
				} else {
					Player p = (Player) sender;
					if(!p.hasPermission(CommandPermission.FEED)){
						p.sendMessage(ChatColor.RED + "You do not have permission to use this command!");
					} else {
						p.setFoodLevel(20);
						p.sendMessage(ChatColor.GOLD + "[Healer] You have been fed!");
						p.getWorld().playEffect(p.getLocation(), Effect.PARTICLE_SMOKE, 80);
						p.getWorld().playSound(p.getLocation(), Sound.EAT, 80, 80);
					}
				}
				}
				else {
				if(args.length == 1){
					if(!sender.hasPermission(CommandPermission.FEED)){
						sender.sendMessage(ChatColor.RED + "You do not have permission to use this command!");
					} else if(Bukkit.getPlayer(args[0]) == null){
						sender.sendMessage(ChatColor.GOLD + "[Healer] " + ChatColor.RED + "Player " + ChatColor.GOLD + args[0] + ChatColor.RED + " is not online!");
					} else {
						Player target = Bukkit.getPlayer(args[0]);
						target.setFoodLevel(20);
						sender.sendMessage(ChatColor.GOLD + "[Healer] You fed player " + target.getName() + "!");
						target.sendMessage(ChatColor.GOLD + "[Healer] You where fed by " + sender.getName() + "!");
						target.getWorld().playEffect(target.getLocation(), Effect.PARTICLE_SMOKE, 80);
						target.getWorld().playSound(target.getLocation(), Sound.EAT, 80, 80);
					}
				} else {
					sender.sendMessage(ChatColor.RED + "/feed [player]");
				}
				}
		} else {
		// Mirrors /feed but drops the food level to 2. The self form plays no effect or sound,
		// while the targeted form plays the same smoke and eat cues as /feed.
		if(cmd.getName().equalsIgnoreCase("hungry")){
			if(args.length == 0){
				if(!(sender instanceof Player)){
					sender.sendMessage(ChatColor.RED + "/hungry [player]");
				} else {
					Player p = (Player) sender;
					if(!p.hasPermission(CommandPermission.HUNGRY)){
						p.sendMessage(ChatColor.RED + "You do not have permission to use this command!");
					} else {
						p.setFoodLevel(2);
						p.sendMessage(ChatColor.GOLD + "[Healer] You have been starved!");
					}
				}
				}
				else {
				if(args.length == 1){
					if(!sender.hasPermission(CommandPermission.HUNGRY)){
						sender.sendMessage(ChatColor.RED + "You do not have permission to use this command!");
					} else if(Bukkit.getPlayer(args[0]) == null){
						sender.sendMessage(ChatColor.GOLD + "[Healer] " + ChatColor.RED + "Player " + ChatColor.GOLD + args[0] + ChatColor.RED + " is not online!");
					} else {
						Player target = Bukkit.getPlayer(args[0]);
						target.setFoodLevel(2);
						sender.sendMessage(ChatColor.GOLD + "[Healer] You starved player " + target.getName() + "!");
						target.sendMessage(ChatColor.GOLD + "[Healer] You where starved by " + sender.getName() + "!");
						target.getWorld().playEffect(target.getLocation(), Effect.PARTICLE_SMOKE, 80);
						target.getWorld().playSound(target.getLocation(), Sound.EAT, 80, 80);
					}
				} else {
					sender.sendMessage(ChatColor.RED + "/hungry [player]");
				}
				}
		} else {
		// Applies the /heal changes to every online player, including the sender when the sender
		// is a player, with no per-target checks. The sender then gets one summary line, even when
		// nobody is online.
		if(cmd.getName().equalsIgnoreCase("heal-all")){
			if(sender.hasPermission(CommandPermission.HEAL_ALL)){
				for(Player pls : Bukkit.getOnlinePlayers()){
					pls.setHealth(20);
					pls.sendMessage(ChatColor.GOLD + "[Healer] You have been healed!");
					pls.getWorld().playEffect(pls.getLocation(), Effect.HEART, 80);
					pls.getWorld().playSound(pls.getLocation(), Sound.DRINK, 80, 80);
				}
				sender.sendMessage(ChatColor.GOLD + "[Healer] You healed everyone!");
				return true;
			} else {
				sender.sendMessage(ChatColor.RED + "You do not have permission to use this command!");
			}
		} else {
		// Same loop as /heal-all, with food level 20 and the FEED_ALL permission.
		if(cmd.getName().equalsIgnoreCase("feed-all")){
			if(sender.hasPermission(CommandPermission.FEED_ALL)){
				for(Player pls : Bukkit.getOnlinePlayers()){
					pls.setFoodLevel(20);
					pls.sendMessage(ChatColor.GOLD + "[Healer] You have been fed!");
					pls.getWorld().playEffect(pls.getLocation(), Effect.PARTICLE_SMOKE, 80);
					pls.getWorld().playSound(pls.getLocation(), Sound.EAT, 80, 80);
				}
				sender.sendMessage(ChatColor.GOLD + "[Healer] You fed everyone!");
				return true;
			} else{
				sender.sendMessage(ChatColor.RED + "You do not have permission to use this command!");
			}
		} else {
		if(cmd.getName().equalsIgnoreCase("health-set")){
			if(!sender.hasPermission(CommandPermission.HEALTH_SET)){
				sender.sendMessage(ChatColor.RED + "You do not have permission to use this command!");
			}
			else if (args.length < 2){
				sender.sendMessage(ChatColor.RED + "/health-set <player> <0-20>");
			} else {
				if(Bukkit.getPlayer(args[0]) != null){
					Player target = Bukkit.getPlayer(args[0]);
					double amount;
					try {
						// Parsing as a double accepts fractions such as 7.5, which leaves three
						// and three-quarter hearts. Because setHealth sits inside the try, a value
						// it rejects skips both success messages.
						amount = Double.valueOf(args[1]);
						target.setHealth(amount);
					} catch (IllegalArgumentException e) {
						// not a number or outside the allowed health range
						sender.sendMessage(ChatColor.RED + "/health-set <player> <0-20>");
						return true;
					}
					// The messages print the parsed double, so an input of 5 shows as 5.0.
					target.sendMessage(ChatColor.GOLD + "[Healer] Health set to: " + amount + "!");
					sender.sendMessage(ChatColor.GOLD + "[Healer] Set health of " + target.getName() + " to " + amount + "!");
				} else {
					sender.sendMessage(ChatColor.GOLD + "[Healer] " + ChatColor.RED + "Player " + args[0] + " is not online!");
				}
			}
		} else {
		if(cmd.getName().equalsIgnoreCase("food-set")){
			if(!sender.hasPermission(CommandPermission.FOOD_SET)){
				sender.sendMessage(ChatColor.RED + "You do not have permission to use this command!");
			}
			else if (args.length < 2){
				sender.sendMessage(ChatColor.RED + "/food-set <player> <0-20>");
			} else {
				if(Bukkit.getPlayer(args[0]) != null){
					Player target = Bukkit.getPlayer(args[0]);
					// Integer parsing rejects fractions, so 7.5 gets the usage line here, unlike
					// in /health-set. A leading plus sign such as +5 still parses to 5.
					int amount;
					try {
						// A number outside 0-20 is refused like one that does not parse, so it
						// reaches neither setFoodLevel nor the success messages.
						amount = Integer.valueOf(args[1]);
						if(amount < 0 || amount > 20){
							throw new NumberFormatException();
						}
					} catch (NumberFormatException e) {
						sender.sendMessage(ChatColor.RED + "/food-set <player> <0-20>");
						return true;
					}
					// Unlike /health-set, setFoodLevel runs after the try, because the range has
					// already been enforced by the code above.
					target.setFoodLevel(amount);
					target.sendMessage(ChatColor.GOLD + "[Healer] Saturation set to: " + amount + "!");
					sender.sendMessage(ChatColor.GOLD + "[Healer] Set saturation of " + target.getName() + " to " + amount + "!");
				} else {
					sender.sendMessage(ChatColor.GOLD + "[Healer] " + ChatColor.RED + "Player " + args[0] + " is not online!");
				}
			}
		}
		}
		}
		}
		}
		}
		}
		}
		// Reached by every branch that did not return early, including unknown names, usage errors
		// and permission refusals. Because of this, Bukkit never prints the command's own usage
		// text.
		return true;
	}
}
