package com.alvivik.basicutil;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LogMessageEncoderTest {

	@Test
	public void replacesOrRemovesControlCharactersAndKeepsText() {
		String input = "user \u00e9mile: 5 + 3 = 8$\r\nforged\u0000\u001b[31m";
		assertEquals("user \u00e9mile: 5 + 3 = 8$??forged??[31m", LogMessageEncoder.encodeString(input));
		assertEquals("user \u00e9mile: 5 + 3 = 8$forged[31m", LogMessageEncoder.encodeStringRemoveSpecials(input));
	}
}
