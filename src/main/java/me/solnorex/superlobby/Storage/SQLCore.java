package me.solnorex.superlobby.Storage;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Both statements take finished SQL text with no parameters; executeUpdate returns no row count.
 * Closing the ResultSet of executeQuery closes its statement.
 */
public interface SQLCore {
	

	ResultSet executeQuery(String query) throws SQLException;

	void executeUpdate(String query) throws SQLException ;
}
