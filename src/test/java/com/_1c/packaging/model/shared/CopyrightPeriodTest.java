/*
 * Tests of the copyright period: parsing from and printing to yyyy or yyyy-yyyy, and its rules.
 */
package com._1c.packaging.model.shared;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/**
 * Each test builds its own periods through fromRangeString or create, so the tests do not depend
 * on each other or on their order.
 */
class CopyrightPeriodTest {

	@Test
	void parsesAndPrintsYearAndRange() {

		// A single year parses to since 2018 with a null till, and prints back as "2018" with no
		// dash.
		CopyrightPeriod year = CopyrightPeriod.fromRangeString("2018");
		assertEquals(2018, year.getSince());
		assertNull(year.getTill());
		assertEquals("2018", CopyrightPeriod.toRangeString(year));

		CopyrightPeriod range = CopyrightPeriod.fromRangeString("2015-2019");
		assertEquals(2015, range.getSince());
		assertEquals(2019, range.getTill());
		assertEquals("2015-2019", CopyrightPeriod.toRangeString(range));

	}

	@Test
	void refusesBadText() {

		// Every text here must throw IllegalArgumentException: the year 1990, a reversed range, a
		// range ending in its own start year, a trailing dash and empty text; the text is passed
		// as the failure message, so a miss names the input.
		for (String text : new String[] {"1990", "2019-2015", "2019-2019", "2015-", ""}) {
			assertThrows(IllegalArgumentException.class, () -> CopyrightPeriod.fromRangeString(text), text);
		}

	}

	@Test
	void equalPeriodsAreEqualAndHashAlike() {

		// The parsed and the created period must be equal and hash alike, while a null till makes
		// a different period.
		assertEquals(CopyrightPeriod.create(2015, 2019), CopyrightPeriod.fromRangeString("2015-2019"));
		assertEquals(CopyrightPeriod.create(2015, 2019).hashCode(),
			CopyrightPeriod.fromRangeString("2015-2019").hashCode());
		assertNotEquals(CopyrightPeriod.create(2015, null), CopyrightPeriod.create(2015, 2019));

	}

}
