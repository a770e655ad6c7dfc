// Stand-in for the API object of a commercial SNMP API that is not served. It holds the
// character encoding of octet strings and the sessions opened with it; the SNMP work itself is
// handed on to SNMP4J by SnmpSession.
package com.adventnet.snmp.snmp2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class SnmpAPI {

	// The charset of octet strings, both when a value is created and when one is printed. It is
	// static because SnmpVar.createVariable has no API to ask: the last API to set it wins.
	static volatile Charset charset = StandardCharsets.UTF_8;

	private final List<SnmpSession> sessions = new ArrayList<>();

	public SnmpAPI() {
	}

	/** An unknown charset name leaves the encoding unchanged. */
	public void setCharacterEncoding(String name) {
		try {
			charset = Charset.forName(name);
		} catch (RuntimeException e) {
		}
	}

	public void start() {
	}

	/** Closes every session opened with this API. */
	public void stop() {
		List<SnmpSession> open;
		synchronized (sessions) {
			open = new ArrayList<>(sessions);
		}
		for (SnmpSession s : open) {
			s.close();
		}
	}

	void opened(SnmpSession s) {
		synchronized (sessions) {
			sessions.add(s);
		}
	}

	void closed(SnmpSession s) {
		synchronized (sessions) {
			sessions.remove(s);
		}
	}
}
