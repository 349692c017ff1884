/*
 * Runs the option storage against the MySQL or MariaDB server named by MYSQLData. It drops the
 * superlobby table first, so that checkTable finds it created by a fresh Data, then repeats the
 * SQLite save-and-load case. It also checks that an unreachable port is reported on the console,
 * that checkData then returns false, and that join and quit still go through.
 */
package com.solnorex.superlobby;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;

import me.solnorex.superlobby.Storage.Data;

import org.junit.Test;

/**
 * Needs the MySQL or MariaDB server that config.yml's MYSQLData settings name.
 */
public class MySQLTest extends ServerTest {

	@Test
	public void optionsAreSavedOnQuitAndLoadedOnJoinInMySQL() throws Exception {
		SuperLobby.config.set("MYSQLData.enable", true);
		try (Connection connection = DriverManager.getConnection("jdbc:mysql://" + SuperLobby.config.getString("MYSQLData.host") + ":"
				+ SuperLobby.config.getInt("MYSQLData.port") + "/" + SuperLobby.config.getString("MYSQLData.database"),
				SuperLobby.config.getString("MYSQLData.username"), SuperLobby.config.getString("MYSQLData.password"))) {
			connection.createStatement().executeUpdate("DROP TABLE IF EXISTS superlobby");
		}
		SuperLobby.data = new Data();
		assertTrue(SuperLobby.data.checkTable("superlobby"));
		OptionsTest.savesOnQuitAndLoadsOnJoinBehindPermissions();
	}

	@Test
	public void anUnreachableServerIsReportedAndItsCallsFindNothing() throws Exception {
		SuperLobby.config.set("MYSQLData.enable", true);
		SuperLobby.config.set("MYSQLData.port", 1);
		// With port 1 the console must name localhost:1 in the connection error.
		assertTrue(console(() -> SuperLobby.data = new Data()).contains("Could not connect to MySQL at localhost:1"));
		assertFalse(SuperLobby.data.checkData("uuid", "x"));
		run("join Alice world sl.Options", "quit Alice");
	}
}
