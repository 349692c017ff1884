/*
 * Bukkit listener for lobby behaviour in which each handler reads SuperLobby.config when its event
 * fires and does nothing when its option is off. Join handling is split across several methods
 * whose priorities set their order. The LOWEST handlers clear the inventory and chat and send
 * titles first, lobby items are given at the default priority, and the HIGH handlers set the join
 * message, send the message of the day and teleport to spawn. The rain, lobby item and inventory
 * clear features apply only in worlds named in SuperLobby.worlds.
 */
package com.solnorex.superlobby;

import java.util.List;

import me.solnorex.superlobby.Utils.Util;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;

public class Others implements Listener {
	  
	@EventHandler(priority=EventPriority.HIGH)
	 public void NoRain(WeatherChangeEvent e) {
	        // Cancels every weather change in a listed world, whether weather is starting or
	        // stopping; an event that is already cancelled is left alone.
	        if ((SuperLobby.config.getBoolean("DisableRain")) && (SuperLobby.worlds.contains(e.getWorld().getName())) && (!e.isCancelled())) {
	            e.setCancelled(true);
	        }
	    }
	
	  @EventHandler(priority=EventPriority.HIGH)
	    public void onJoinMessage(PlayerJoinEvent e)
	    {
	      if (SuperLobby.config.getBoolean("JoinMessage.DisableMessage")) {
	        // A null join message suppresses the broadcast entirely.
	        e.setJoinMessage(null);
	      }else if (((SuperLobby.config.getBoolean("JoinMessage.SilentStaftQuit")) && (e.getPlayer().isOp())) || ((SuperLobby.config.getBoolean("JoinMessage.SilentStaftQuit")) && (e.getPlayer().hasPermission("sl.staff")))) {
	         // When JoinMessage.SilentStaftQuit is true, players who are op or hold sl.staff join
	         // silently.
	         e.setJoinMessage(null);
	        }else {
	      String JoinMessage = SuperLobby.config.getString("JoinMessage.Message");
	      // Variables are replaced before colors are translated.
	      JoinMessage=Variable.replaceVariables(JoinMessage,e.getPlayer());
	      e.setJoinMessage(Util.rColor(JoinMessage));
	        }
	    }
	  
	  @EventHandler(priority=EventPriority.HIGH)
	    public void onQuitMessage(PlayerQuitEvent e)
	    {
	      if (SuperLobby.config.getBoolean("QuitMessage.DisableMessage")) {
	        e.setQuitMessage(null);
	      }else if (((SuperLobby.config.getBoolean("QuitMessage.SilentStaftQuit")) && (e.getPlayer().isOp())) || ((SuperLobby.config.getBoolean("QuitMessage.SilentStaftQuit")) && (e.getPlayer().hasPermission("sl.staff"))))
	      {
	        // Same silent rule as joining, using the QuitMessage section's keys.
	        e.setQuitMessage(null);
	        } else {
	      String QuitMessage = SuperLobby.config.getString("QuitMessage.Message");
	      QuitMessage=Variable.replaceVariables(QuitMessage,e.getPlayer());
	      e.setQuitMessage(Util.rColor(QuitMessage));
	        }
	    }
	  
	  @EventHandler
	  public void onJoinLobbyItem(PlayerJoinEvent e) {
	    if (SuperLobby.config.getBoolean("LobbyItems")) {
	      Player p = e.getPlayer();
	      String world = p.getWorld().getName();
	      // loadItem runs before the loop, and then only items whose canUse check passes for this
	      // player are given.
	      if (SuperLobby.worlds.contains(world)) { 
	        { SuperLobby.getInstance().loadItem(p);
	          for(Item item : SuperLobby.items) {
	            if (item.canUse(p)) {
	              item.give(p);
	            }
	          }
	        }
	      }
	    }
	  }
	  
	  /**
	   * Right-clicking with a lobby item runs its commands instead of using the item.
	   */
	  @EventHandler
	  public void onUseLobbyItem(PlayerInteractEvent e) {
	    // Only right clicks count; the return stops at the first matching item, so one click runs
	    // at most one item's commands.
	    if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
	      for (Item item : SuperLobby.items) {
	        if (item.matches(e.getItem())) {
	          e.setCancelled(true);
	          item.runCommands(e.getPlayer());
	          return;
	        }
	      }
	    }
	  }
	
	  /**
	   * LOWEST priority makes titles and tab text go out before the other join handlers in this
	   * class run.
	   */
	  @EventHandler(priority=EventPriority.LOWEST)
	  public void onJoinTAT(PlayerJoinEvent e)
	  {
	    if (SuperLobby.config.getBoolean("JoinTitles.Enable")) 
	    {
	      Player p = e.getPlayer();
	      
	      int fadeIn = SuperLobby.config.getInt("JoinTitles.FadeIn");
	      int stay = SuperLobby.config.getInt("JoinTitles.Stay");
	      int fadeOut = SuperLobby.config.getInt("JoinTitles.FadeOut");
	      
	      String t = SuperLobby.config.getString("JoinTitles.Title");
	      t=Variable.replaceVariables(t,p);
	      t = Util.rColor(t);
	      
	      String st = SuperLobby.config.getString("JoinTitles.Subtitle");
	      st=Variable.replaceVariables(st,p);
	      st = Util.rColor(st);
	      
	      Titles.sendTitles(p, fadeIn, stay, fadeOut, t, st);
	    }
	    if (SuperLobby.config.getBoolean("JoinTab.Enable")) 
	    {
	      Player p = e.getPlayer();
	     
	      String h = SuperLobby.config.getString("JoinTab.Header");
	      h=Variable.replaceVariables(h,p);
	      h = Util.rColor(h);
	      
	      String f = SuperLobby.config.getString("JoinTab.Footer");
	      f=Variable.replaceVariables(f,p);
	      f = Util.rColor(f);
	      TabTitles.send(p,h , f);
	    }
	  }
	  
	  /**
	   * LOWEST priority clears the inventory before onJoinLobbyItem, at default priority, hands
	   * out items, and clears chat before the HIGH motd is sent; at a later priority the new items
	   * or the motd would be wiped.
	   */
	  @EventHandler(priority=EventPriority.LOWEST)
	  public void onJoinClear(PlayerJoinEvent e)
	  {
	    if (SuperLobby.config.getBoolean("JoinClearInventory")) 
	    {
	      Player p = e.getPlayer();
	      if (SuperLobby.worlds.contains(p.getWorld().getName()))
	      {
	        p.getInventory().clear();
	      }
	    }if(SuperLobby.config.getBoolean("JoinClearChat")) {
	    	
	    	
	    	// 120 empty lines push earlier chat out of view.
	    	for(int i = 0; i <120; i++){
	    	      Player p = e.getPlayer();
	    	      p.sendMessage("");
	    	    }
	    }
	  }
	  
	@EventHandler(priority=EventPriority.HIGH)
	public void onJoinMotd(PlayerJoinEvent e) {
		if(SuperLobby.config.getBoolean("JoinMotd.Enable")) {
			Player p  = e.getPlayer();
			List<String> motd = SuperLobby.config.getStringList("JoinMotd.Message");
			motd = Util.rVariablesList(motd, p);
			motd = Util.rColorList(motd);
			// Lines are sent in list order with variables replaced and colors translated; an empty
			// list sends nothing.
			for(int i = 0; i <motd.size();i++){
			    	      p.sendMessage(motd.get(i));
			    	    }
		}
	}
	
	@EventHandler(priority=EventPriority.HIGH)
    public void onJoinSpawn(PlayerJoinEvent e) {
        // Unlike the inventory clear, the spawn teleport is not limited to SuperLobby.worlds.
        if(SuperLobby.config.getBoolean("JoinSpawn")) {
            Player p  = e.getPlayer();
            SuperLobby.getInstance().Teleportspawn(p);
        }
    }
}
