package me.solnorex.superlobby.Storage;

import com.solnorex.superlobby.Log;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * SQLCore over a MySQL or MariaDB database. When the server can't be reached it says so on the
 * console, and every call tries to connect again and throws SQLException.
 */
public class DMYSQL implements SQLCore {
	private String url;
	private String username;
	private String password;
	private Connection connection;

	/**
	 * A failed connect only logs. The object is still built, with the connection left null.
	 */
	public DMYSQL(String host, int port, String database, String username, String password) {
		url = "jdbc:mysql://" + host + ":" + port + "/" + database;
		this.username = username;
		this.password = password;
		try {
			connect();
		} catch (SQLException e) {
			Log.info("&cCould not connect to MySQL at " + host + ":" + port + ": " + e.getMessage());
		}
	}

	private Connection connect() throws SQLException {
		// Connects lazily and keeps the first connection. While it is null, each call tries again.
		if (connection == null) {
			connection = DriverManager.getConnection(url, username, password);
		}
		return connection;
	}

	public ResultSet executeQuery(String query) throws SQLException {
		Statement statement = connect().createStatement();
		// The statement closes once the caller closes the ResultSet, so callers must close it.
		statement.closeOnCompletion();
		return statement.executeQuery(query);
	}

	public void executeUpdate(String query) throws SQLException {
		// try-with-resources closes the statement even when the update throws.
		try (Statement statement = connect().createStatement()) {
			statement.executeUpdate(query);
		}
	}
}
