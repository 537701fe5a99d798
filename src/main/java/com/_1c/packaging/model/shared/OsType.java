/*
 * Maps target operating systems between lowercase names, display names and the chassis gears OS
 * enum. findByName ignores case and returns an empty Optional for unknown names, while the gears
 * conversions are strict because ANYOS has no gears counterpart.
 */
package com._1c.packaging.model.shared;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Describes component's target OS.
 *
 * @see Architecture
 */
public enum OsType {

	LINUX("linux", "Linux", com._1c.chassis.gears.env.OsType.LINUX),
	WINDOWS("windows", "Windows", com._1c.chassis.gears.env.OsType.WINDOWS),
	MAC_OS("macos", "macOS", com._1c.chassis.gears.env.OsType.MAC_OS),
	ANYOS("anyos", "anyos", null),;

	@Nonnull
	public static Optional<OsType> findByName(String name) {

		// Null or empty names throw rather than return empty; since case is ignored, "MacOS" and
		// the display form "macOS" both match MAC_OS, while "osx" gives empty.
		Preconditions.checkArgument(!Strings.isNullOrEmpty(name), "name must not be null or empty");

		if ("linux".equalsIgnoreCase(name)) {
			return Optional.of(LINUX);
		} else if ("windows".equalsIgnoreCase(name)) {
			return Optional.of(WINDOWS);
		} else if ("macos".equalsIgnoreCase(name)) {
			return Optional.of(MAC_OS);
		} else if ("anyos".equalsIgnoreCase(name)) {
			return Optional.of(ANYOS);
		}

		return Optional.empty();

	}

	@Nonnull
	public static OsType fromGears(com._1c.chassis.gears.env.OsType gearsOsType) {

		// Only the three concrete systems map back; any other gears constant throws
		// IllegalArgumentException, so ANYOS never comes out of here.
		switch (gearsOsType) {
			case LINUX: return OsType.LINUX;
			case WINDOWS: return OsType.WINDOWS;
			case MAC_OS: return OsType.MAC_OS;
			default:
				throw new IllegalArgumentException(
					"Unknown chassis gears OsType " + gearsOsType.name()
				);
		}

	}

	private final String name;
	private final String displayName;
	/**
	 * Null only for ANYOS, which makes toGears throw IllegalStateException for it.
	 */
	private final com._1c.chassis.gears.env.OsType gearsValue;

	OsType(String name, String displayName, @Nullable com._1c.chassis.gears.env.OsType gearsValue) {
		this.name = name;
		this.displayName = displayName;
		this.gearsValue = gearsValue;
	}

	@Nonnull
	public com._1c.chassis.gears.env.OsType toGears() {
		Preconditions.checkState(gearsValue != null, "Cannot convert ANYOS to a specific OS type");
		return gearsValue;
	}

	@Nonnull
	public String getName() {
		return name;
	}

	@Nonnull
	public String getDisplayName() {
		return displayName;
	}

}
