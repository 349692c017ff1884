/*
 * Builds a six-row options inventory for a player that shows each lobby option as an icon with an
 * on or off indicator beneath it. open stores the player's name and calls MenuCrete, which makes a
 * fresh inventory and can fill it with glass panes. It then calls each set method, which reads an
 * item's name, id and data from playerOptionsConfig and picks its items by checking the matching
 * SuperLobby list for that name. The set methods only ever write into the inventory made by the
 * latest MenuCrete call.
 */
package com.solnorex.superlobby;

import java.util.List;

import me.solnorex.superlobby.Utils.EnchantGlow;
import me.solnorex.superlobby.Utils.Util;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * All four fields are static and shared by every call, so the menu is built for whichever player
 * name was last stored in playerName. Menu stays null until MenuCrete runs, which is why open
 * calls it before any set method.
 */
public class OptionsMenu {
	 /**
	  * Replaced by a new inventory on every MenuCrete call, so a player who opened the menu
	  * earlier keeps viewing the old instance.
	  */
	 private static Inventory Menu;
	 private static int size;
	 /**
	  * Scratch slot reused by every set method; each createItem call builds a new stack, so
	  * overwriting this field does not alter stacks already placed.
	  */
	 private static ItemStack item;
	 private static String playerName;
	 /*
	  10,12, 14,16  :Speed,Fly,Stacker,Chat
	  19,21,23,25   :IOn,IOff
	  29,33         :Jump,HidePlayers
	  38,42         :IOn,IOff 
	  40            :Booton Salir
	  */
	 public static void MenuCrete(int Row) {
		 // getSlot clamps the row count, so a Row of 0 still gives a 9-slot inventory and a Row of
		 // 8 gives 54.
		 size = getSlot(Row);
		 String title = Util.rColor(SuperLobby.playerOptionsConfig.getString("Name"));
		 // A null holder means no block or entity owns this inventory.
		 Menu = Bukkit.createInventory(null, size,title);
		
     if(SuperLobby.playerOptionsConfig.getBoolean("Glass.Enable")) {
 		int color = SuperLobby.playerOptionsConfig.getInt("Glass.Color");
 		// Fills every slot with a pane of material id 160 whose data value is Glass.Color, making
 		// one new stack per slot; the set methods later overwrite their own slots, so panes remain
 		// only around the options.
 		for(int i=0;i<size;i++) {
 		item = createItem(" ",160,color);
 		Menu.setItem(i, item);
 		}
 	}
		
		}
	 
	 /**
	  * Icon goes to slot 10 and its indicator to slot 19, one row below; the icon glows and the
	  * indicator uses ItemOn only when the name is in SuperLobby.Speed, otherwise ItemOff without
	  * glow.
	  */
	 public static void setSpeed() {
		 if(SuperLobby.Speed.contains(playerName)) {
					 item = createItem(SuperLobby.playerOptionsConfig.getString("Speed.Name"),SuperLobby.playerOptionsConfig.getInt("Speed.Id"),SuperLobby.playerOptionsConfig.getInt("Speed.Data"));
					 EnchantGlow.addGlow(item);
					 Menu.setItem(10, item);
					 item = createItem(SuperLobby.playerOptionsConfig.getString("ItemOn.Name"),SuperLobby.playerOptionsConfig.getInt("ItemOn.Id"),SuperLobby.playerOptionsConfig.getInt("ItemOn.Data"));
					 Menu.setItem(19, item);
				
		 }else {
					 item = createItem(SuperLobby.playerOptionsConfig.getString("Speed.Name"),SuperLobby.playerOptionsConfig.getInt("Speed.Id"),SuperLobby.playerOptionsConfig.getInt("Speed.Data"));
					 Menu.setItem(10, item);
					 item = createItem(SuperLobby.playerOptionsConfig.getString("ItemOff.Name"),SuperLobby.playerOptionsConfig.getInt("ItemOff.Id"),SuperLobby.playerOptionsConfig.getInt("ItemOff.Data"));
					 Menu.setItem(19, item);
		 }
	 }
	 /**
	  * Same pattern as setSpeed for SuperLobby.Jump, with the icon at slot 29 and the indicator at
	  * 38.
	  */
	 public static void setJump() {
		 if(SuperLobby.Jump.contains(playerName)) {
			 item = createItem(SuperLobby.playerOptionsConfig.getString("Jump.Name"),SuperLobby.playerOptionsConfig.getInt("Jump.Id"),SuperLobby.playerOptionsConfig.getInt("Jump.Data"));
			 EnchantGlow.addGlow(item);
			 Menu.setItem(29, item);
			 item = createItem(SuperLobby.playerOptionsConfig.getString("ItemOn.Name"),SuperLobby.playerOptionsConfig.getInt("ItemOn.Id"),SuperLobby.playerOptionsConfig.getInt("ItemOn.Data"));
			 Menu.setItem(38, item);
		
			 }else {
			
					 item = createItem(SuperLobby.playerOptionsConfig.getString("Jump.Name"),SuperLobby.playerOptionsConfig.getInt("Jump.Id"),SuperLobby.playerOptionsConfig.getInt("Jump.Data"));		
					 Menu.setItem(29, item);	
					 item = createItem(SuperLobby.playerOptionsConfig.getString("ItemOff.Name"),SuperLobby.playerOptionsConfig.getInt("ItemOff.Id"),SuperLobby.playerOptionsConfig.getInt("ItemOff.Data"));
					 Menu.setItem(38, item);
			
			  }
	 }
	 /**
	  * Same pattern for SuperLobby.Fly, with the icon at slot 12 and the indicator at 21.
	  */
	 public static void setFly() {
		 if(SuperLobby.Fly.contains(playerName)) {
			 item = createItem(SuperLobby.playerOptionsConfig.getString("Fly.Name"),SuperLobby.playerOptionsConfig.getInt("Fly.Id"),SuperLobby.playerOptionsConfig.getInt("Fly.Data"));
			 EnchantGlow.addGlow(item);
			 Menu.setItem(12, item);
			 item = createItem(SuperLobby.playerOptionsConfig.getString("ItemOn.Name"),SuperLobby.playerOptionsConfig.getInt("ItemOn.Id"),SuperLobby.playerOptionsConfig.getInt("ItemOn.Data"));
			 Menu.setItem(21, item);
			
			 }else {
			
				 item = createItem(SuperLobby.playerOptionsConfig.getString("Fly.Name"),SuperLobby.playerOptionsConfig.getInt("Fly.Id"),SuperLobby.playerOptionsConfig.getInt("Fly.Data"));		
				 Menu.setItem(12, item);	
				 item = createItem(SuperLobby.playerOptionsConfig.getString("ItemOff.Name"),SuperLobby.playerOptionsConfig.getInt("ItemOff.Id"),SuperLobby.playerOptionsConfig.getInt("ItemOff.Data"));
				 Menu.setItem(21, item);
			
			  }
	 }
	 /**
	  * The close button has no on or off state and always sits in slot 40, between the Jump and
	  * Visibility columns.
	  */
	 public static void setClose() {
		 item = createItem(SuperLobby.playerOptionsConfig.getString("Close.Name"),SuperLobby.playerOptionsConfig.getInt("Close.Id"),SuperLobby.playerOptionsConfig.getInt("Close.Data"));	
		 Menu.setItem(40, item);
	 }
	 
	 /**
	  * Same pattern for SuperLobby.Stacker, with the icon at slot 14 and the indicator at 23.
	  */
	 public static void setStacker() {
		 if(SuperLobby.Stacker.contains(playerName)) {
			 item = createItem(SuperLobby.playerOptionsConfig.getString("Stacker.Name"),SuperLobby.playerOptionsConfig.getInt("Stacker.Id"),SuperLobby.playerOptionsConfig.getInt("Stacker.Data"));
			 EnchantGlow.addGlow(item);
			 Menu.setItem(14, item);
			 item = createItem(SuperLobby.playerOptionsConfig.getString("ItemOn.Name"),SuperLobby.playerOptionsConfig.getInt("ItemOn.Id"),SuperLobby.playerOptionsConfig.getInt("ItemOn.Data"));
			 Menu.setItem(23, item);
			
			 }else {
			
				 item = createItem(SuperLobby.playerOptionsConfig.getString("Stacker.Name"),SuperLobby.playerOptionsConfig.getInt("Stacker.Id"),SuperLobby.playerOptionsConfig.getInt("Stacker.Data"));		
				 Menu.setItem(14, item);	
				 item = createItem(SuperLobby.playerOptionsConfig.getString("ItemOff.Name"),SuperLobby.playerOptionsConfig.getInt("ItemOff.Id"),SuperLobby.playerOptionsConfig.getInt("ItemOff.Data"));
				 Menu.setItem(23, item);
						 
			  }
		 }
	 /**
	  * The test is inverted compared with the first four options: the Visibility icon at 33 glows
	  * and slot 42 shows ItemOn when the name is absent from HidePlayer, so being listed means the
	  * off state.
	  */
	 public static void setHidePlayer() {
		 if(SuperLobby.HidePlayer.contains(playerName) == false) {
			 item = createItem(SuperLobby.playerOptionsConfig.getString("Visibility.Name"),SuperLobby.playerOptionsConfig.getInt("Visibility.Id"),SuperLobby.playerOptionsConfig.getInt("Visibility.Data"));
			 EnchantGlow.addGlow(item);
			 Menu.setItem(33, item);
			 item = createItem(SuperLobby.playerOptionsConfig.getString("ItemOn.Name"),SuperLobby.playerOptionsConfig.getInt("ItemOn.Id"),SuperLobby.playerOptionsConfig.getInt("ItemOn.Data"));
			 Menu.setItem(42, item);
			 }else {
				 item = createItem(SuperLobby.playerOptionsConfig.getString("Visibility.Name"),SuperLobby.playerOptionsConfig.getInt("Visibility.Id"),SuperLobby.playerOptionsConfig.getInt("Visibility.Data"));		
				 Menu.setItem(33, item);	
				 item = createItem(SuperLobby.playerOptionsConfig.getString("ItemOff.Name"),SuperLobby.playerOptionsConfig.getInt("ItemOff.Id"),SuperLobby.playerOptionsConfig.getInt("ItemOff.Data"));
				 Menu.setItem(42, item);
			 }
		 }
	 /**
	  * Also inverted: the Chat icon at 16 glows and slot 25 shows ItemOn when the name is absent
	  * from HideChat.
	  */
	 public static void setChat() {
		 if(SuperLobby.HideChat.contains(playerName) == false) {
			 item = createItem(SuperLobby.playerOptionsConfig.getString("Chat.Name"),SuperLobby.playerOptionsConfig.getInt("Chat.Id"),SuperLobby.playerOptionsConfig.getInt("Chat.Data"));
			 EnchantGlow.addGlow(item);
			 Menu.setItem(16, item);
			 item = createItem(SuperLobby.playerOptionsConfig.getString("ItemOn.Name"),SuperLobby.playerOptionsConfig.getInt("ItemOn.Id"),SuperLobby.playerOptionsConfig.getInt("ItemOn.Data"));
			 Menu.setItem(25, item);
			 }else {
				 item = createItem(SuperLobby.playerOptionsConfig.getString("Chat.Name"),SuperLobby.playerOptionsConfig.getInt("Chat.Id"),SuperLobby.playerOptionsConfig.getInt("Chat.Data"));		
				 Menu.setItem(16, item);	
				 item = createItem(SuperLobby.playerOptionsConfig.getString("ItemOff.Name"),SuperLobby.playerOptionsConfig.getInt("ItemOff.Id"),SuperLobby.playerOptionsConfig.getInt("ItemOff.Data"));
				 Menu.setItem(25, item);
			 }
	 }
	 
	 /**
	  * playerName must be set before the set methods run, because each one checks the option lists
	  * by this name.
	  */
	 public static void open(Player p) {
		 playerName = p.getName();
		 // Six rows give 54 slots; the set methods write up to slot 42, so fewer than five rows
		 // would leave some of their slots outside the inventory.
		 MenuCrete(6);
		 setSpeed();
		 setJump();
		 setFly();
		 setClose();
		 setStacker();
		 setHidePlayer();
		 setChat();
		 // Opened only after every slot is filled, so the player sees the finished menu.
		 p.openInventory(Menu);
	 }
	 
	 /**
	  * Converts rows to slots clamped to one through six rows: 0 or less gives 9, 3 gives 27, and
	  * 7 or more gives 54.
	  */
	 public static int getSlot(int rows) {
	        int s;
	        if (rows <= 0) {
	            s = 9;
	        }
	        else if (rows > 6) {
	            s = 54;
	        }
	        else {
	            s = rows * 9;
	        }
	        return s;
	    }
	 
	 
	 /**
	  * Lore variant: the name and every lore line are color-translated by Util before being set on
	  * the meta; the data value is cast to short, so it keeps its value only within -32768 to
	  * 32767.
	  */
	 public static ItemStack createItem(String name,List<String>Lore,int id,int data) {
	        // Looks the material up by its numeric id and makes a single-item stack with data as
	        // its damage or data value.
	        ItemStack stack = new ItemStack(Material.getMaterial(id), 1,(short)data);
	        ItemMeta meta = stack.getItemMeta();
	        name = Util.rColor(name);
	        meta.setDisplayName(name);
	        Lore = Util.rColorList(Lore);
	        meta.setLore(Lore);
	        stack.setItemMeta(meta);
	        return stack;
	    }
	 /**
	  * The variant without lore used by MenuCrete and every set method; only the name is
	  * color-translated.
	  */
	 public static ItemStack createItem(String name,int id,int data) {
	        ItemStack stack = new ItemStack(Material.getMaterial(id), 1,(short)data);
	        ItemMeta meta = stack.getItemMeta();
	        meta.setDisplayName(Util.rColor(name));
	        stack.setItemMeta(meta);
	        return stack;
	    }
}
