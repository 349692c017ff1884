/*
 * Stores per-player lobby settings in one table through an SQLCore backend: DMYSQL when config
 * MYSQLData.enable is true, otherwise DSQLite. The constructor picks the backend and creates the
 * table when checkTable's probe fails. Each row holds a uuid, six int flags and a millisecond
 * timestamp. Callers use checkData before choosing insert or udatePlayerData.
 */
package me.solnorex.superlobby.Storage;

import com.solnorex.superlobby.Log;
import com.solnorex.superlobby.SuperLobby;

import java.sql.ResultSet;
import java.sql.SQLException;

public class Data {
	private SQLCore core;
	private String table = "superlobby";
	public Data() {
		
		if(SuperLobby.config.getBoolean("MYSQLData.enable")) {
					
			Log.info("&aData set to MySQL");
			core = new DMYSQL(SuperLobby.config.getString("MYSQLData.host"), SuperLobby.config.getInt("MYSQLData.port"),SuperLobby.config.getString("MYSQLData.database") ,SuperLobby.config.getString("MYSQLData.username"), SuperLobby.config.getString("MYSQLData.password"));
			
			// A false result also covers connection errors, which is why the create statement
			// keeps IF NOT EXISTS.
			if(!checkTable(table)){
				Log.info("&aCreating table "+table );	
				String query = "CREATE TABLE IF NOT EXISTS "+ table +" (uuid VARCHAR(40),HidePlayer int(1),Speed int(1),Jump int(1),Fly int(1),HideChat int(1),Stacker int(1),time bigint(20))";
					
				try {
					core.executeUpdate(query);
				} catch (SQLException e) {
					e.printStackTrace();
				}
						
			}	  
		}else{
			Log.info("&aData set to SQLite");
			core = new DSQLite();
			
			if(!checkTable(table)){
				Log.info("&aCreating table "+table );	
				String query = "CREATE TABLE IF NOT EXISTS "+ table +" (uuid VARCHAR(40),HidePlayer int(1),Speed int(1),Jump int(1),Fly int(1),HideChat int(1),Stacker int(1),time bigint(20))";
					
				try {
					core.executeUpdate(query);
				} catch (SQLException e) {
					e.printStackTrace();
				}
						
			}	  
		}
    }
	
	public boolean checkData(String campo,String ide) {
	
		// LIKE without added wildcards matches the exact text, unless ide contains % or _. A
		// failed query returns false, just like no match.
		try (ResultSet result = core.executeQuery("SELECT "+campo+" FROM "+table+" WHERE "+campo+" LIKE '"+ide+"'")) {
				if(result.next()) {	
					return true;
				}
			} catch (SQLException e1) {
				return false;
			}

		return false;
	}
	
	public void insert(String uuid, int hideplayer,int speed, int jump, int fly, int hidechat,int stacker) {
		// Milliseconds since the epoch, refreshed on every insert and update.
		long time= System.currentTimeMillis();
		// Numbers go in as quoted text, and the database converts them to the int columns.
		String query = "INSERT INTO "+table+" (uuid,hideplayer,speed,jump,fly,hidechat,stacker,time) VALUES ('"+uuid+"','"+hideplayer+"','"+speed+"','"+jump+"','"+fly+"','"+hidechat+"','"+stacker+"','"+time+"')";
		try {
			core.executeUpdate(query);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The caller owns the returned ResultSet and must close it, which also closes its statement.
	 */
	public ResultSet selePlayerData(String campo,String like,String ide) throws SQLException  {
	
		return core.executeQuery("SELECT "+campo+" FROM "+table+" WHERE "+like+" LIKE '"+ide+"'");
		
    }
	
	/**
	 * The int is written as decimal text inside quotes, so 5 becomes '5'.
	 */
	public ResultSet selePlayerData(String campo,String like,int ide) throws SQLException  {
		
		return core.executeQuery("SELECT "+campo+" FROM "+table+" WHERE "+like+" LIKE '"+ide+"'");
		
    }
	
	public void udatePlayerData(String uuid, int hideplayer,int speed, int jump, int fly, int hidechat,int stacker) {
		long time= System.currentTimeMillis();
		// Changes every row whose uuid matches, and does nothing when no row exists yet, so a new
		// player needs insert.
		String query = "UPDATE "+table+" SET hideplayer='"+hideplayer+"'"+ " , speed='"+speed+"'"+
				" , jump='"+jump+"'"+" , fly='"+fly+"'" +" , hidechat='"+hidechat+ "'" +" , stacker='"+stacker+ "'" + " , time='"+time+"'" + " WHERE uuid LIKE '"+uuid+"'";
		try {
			core.executeUpdate(query);
		} catch (SQLException e) {
			
			e.printStackTrace();
		}
	}
	

	public boolean checkTable(String t) {
		   
		  
	   try {
			// Closed at once because only success or failure matters here.
			core.executeQuery("SELECT * FROM "+t).close();
			Log.info("&aLoaded database");	
			return true;
		} catch (SQLException e) {
			Log.info("&cThe table "+t+" does not exist");
			return false;
		}	  
	}
   


	
}
