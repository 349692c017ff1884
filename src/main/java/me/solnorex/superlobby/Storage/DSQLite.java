/*
 * Runs SQL text against an SQLite file named database.db in the plug-in's data folder, over one
 * connection opened in the constructor and used by both methods.
 */
package me.solnorex.superlobby.Storage;

import com.solnorex.superlobby.SuperLobby;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * SQLCore over the SQLite file database.db in the plug-in's data folder.
 */
public class DSQLite implements SQLCore {
	private Connection connection;

	public DSQLite() {
		File file = new File(SuperLobby.getInstance().getDataFolder(), "database.db");
		try {
			connection = DriverManager.getConnection("jdbc:sqlite:" + file.getPath());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public ResultSet executeQuery(String query) throws SQLException {
		Statement statement = connection.createStatement();
		// The statement closes itself once the caller closes the returned ResultSet; executeUpdate
		// instead closes its statement at once.
		statement.closeOnCompletion();
		return statement.executeQuery(query);
	}

	public void executeUpdate(String query) throws SQLException {
		try (Statement statement = connection.createStatement()) {
			statement.executeUpdate(query);
		}
	}
}
