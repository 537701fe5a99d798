/*
 * Tests of the component, distribution and product keys: identity, ordering of versions and text.
 */
package com._1c.packaging.model.shared;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com._1c.chassis.gears.versions.SemanticVersion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * All three key types are built from an id, a SemanticVersion, an OsType and an Architecture, and
 * these tests check which of the four fields take part in each kind of comparison.
 */
class KeysTest {

	/**
	 * Parsed once and shared; separately parsed equal versions also compare equal, as the map
	 * lookups below rely on.
	 */
	private static final SemanticVersion V1 = SemanticVersion.parse("1.0.0");

	/**
	 * Fixes the id to "client", so a call varies only version, OS and architecture.
	 */
	private static ComponentKey component(String version, OsType os, Architecture arch) {
		return new ComponentKey("client", SemanticVersion.parse(version), os, arch);
	}

	@Test
	void componentIsSameWhateverTheVersion() {

		// isSame ignores the version but needs the same id, OS and architecture; each false case
		// changes exactly one of those three.
		ComponentKey key = component("1.0.0", OsType.LINUX, Architecture.X86_64);
		assertTrue(key.isSame(component("2.0.0", OsType.LINUX, Architecture.X86_64)));
		assertFalse(key.isSame(component("1.0.0", OsType.WINDOWS, Architecture.X86_64)));
		assertFalse(key.isSame(component("1.0.0", OsType.LINUX, Architecture.X86)));
		assertFalse(key.isSame(new ComponentKey("server", V1, OsType.LINUX, Architecture.X86_64)));

	}

	@Test
	void versionComparatorSortsVersionsOfOneComponent() {

		List<ComponentKey> keys = new ArrayList<>();
		// The input order tests numeric ordering: as plain text "1.10.0" would sort before
		// "1.2.0", yet the expected result puts 1.2.0 first; toString joins id, version, OS and
		// architecture with colons in lowercase.
		for (String version : new String[] {"2.0.0", "1.10.0", "1.2.0"}) {
			keys.add(component(version, OsType.LINUX, Architecture.X86_64));
		}
		keys.sort(ComponentKey.VERSION_DIFFERS_COMPARATOR);
		assertEquals("[client:1.2.0:linux:x86_64, client:1.10.0:linux:x86_64, client:2.0.0:linux:x86_64]",
			keys.toString());

		ComponentKey key = keys.get(0);
		// The comparator only orders keys that differ in version alone; a different id,
		// architecture or OS throws IllegalArgumentException instead of giving an order.
		for (ComponentKey other : new ComponentKey[] {
			new ComponentKey("server", V1, OsType.LINUX, Architecture.X86_64),
			component("1.0.0", OsType.LINUX, Architecture.X86),
			component("1.0.0", OsType.MAC_OS, Architecture.X86_64)}) {
			assertThrows(IllegalArgumentException.class,
				() -> ComponentKey.VERSION_DIFFERS_COMPARATOR.compare(key, other));
		}

	}

	@Test
	void componentEqualityTakesTheVersion() {

		ComponentKey key = component("1.0.0", OsType.LINUX, Architecture.X86_64);
		// Unlike isSame, equals and hashCode include the version, so 1.0.1 makes a different key;
		// an empty id or a null version is refused at construction.
		assertEquals(key, component("1.0.0", OsType.LINUX, Architecture.X86_64));
		assertEquals(key.hashCode(), component("1.0.0", OsType.LINUX, Architecture.X86_64).hashCode());
		assertNotEquals(key, component("1.0.1", OsType.LINUX, Architecture.X86_64));
		assertThrows(IllegalArgumentException.class,
			() -> new ComponentKey("", V1, OsType.LINUX, Architecture.X86_64));
		assertThrows(IllegalArgumentException.class,
			() -> new ComponentKey("client", null, OsType.LINUX, Architecture.X86_64));

	}

	/**
	 * Lets one loop build both DistroKey and ProductKey through their constructor references, as
	 * both take the same four arguments.
	 */
	private interface KeyMaker {
		Object make(String id, SemanticVersion version, OsType osType, Architecture architecture);
	}

	@Test
	void distroAndProductKeysWorkInMaps() {

		for (KeyMaker maker : new KeyMaker[] {DistroKey::new, ProductKey::new}) {
			Object key = maker.make("app", V1, OsType.LINUX, Architecture.X86_64);
			Map<Object, String> map = new HashMap<>();
			map.put(key, "found");

			// A second key built from the same fields must find the entry, which needs equals and
			// hashCode to agree; changing any one of the four fields must miss.
			assertEquals("found", map.get(maker.make("app", V1, OsType.LINUX, Architecture.X86_64)));
			assertEquals("app:1.0.0:linux:x86_64", key.toString());
			for (Object other : new Object[] {
				maker.make("other", V1, OsType.LINUX, Architecture.X86_64),
				maker.make("app", SemanticVersion.parse("1.0.1"), OsType.LINUX, Architecture.X86_64),
				maker.make("app", V1, OsType.MAC_OS, Architecture.X86_64),
				maker.make("app", V1, OsType.LINUX, Architecture.X86)}) {
				assertNotEquals(key, other);
				assertFalse(map.containsKey(other));
			}
		}
		// A ProductKey and a DistroKey with identical fields are unequal in both directions, so
		// the key's class counts in equality and the check stays symmetric.
		assertNotEquals(new ProductKey("app", V1, OsType.LINUX, Architecture.X86_64),
			new DistroKey("app", V1, OsType.LINUX, Architecture.X86_64));
		assertNotEquals(new DistroKey("app", V1, OsType.LINUX, Architecture.X86_64),
			new ProductKey("app", V1, OsType.LINUX, Architecture.X86_64));

	}

}
