/*
 * Identifies a distribution by id, semantic version, OS type and architecture, each required, so a
 * partly filled key cannot be built. Keys are equal only when all four parts match, and the hash
 * uses the same parts, so keys work in hash maps. toString joins id, version and the lowercase OS
 * and architecture names with colons.
 */
package com._1c.packaging.model.shared;

import com._1c.chassis.gears.versions.SemanticVersion;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

/**
 * Fully identifies distribution.
 */
@Immutable
public final class DistroKey {

	private final String id;
	private final SemanticVersion version;
	private final OsType osType;
	private final Architecture architecture;

	/**
	 * A null part or an empty id throws IllegalArgumentException here, not later in equals or
	 * toString.
	 */
	public DistroKey(String id, SemanticVersion version, OsType osType, Architecture architecture) {

		Preconditions.checkArgument(!Strings.isNullOrEmpty(id), "ID must not be null or empty");
		Preconditions.checkArgument(version != null, "version must not be null");
		Preconditions.checkArgument(osType != null, "osType must not be null");
		Preconditions.checkArgument(architecture != null, "architecture must not be null");

		this.id = id;
		this.version = version;
		this.osType = osType;
		this.architecture = architecture;

	}

	@Nonnull
	public String getId() {
		return id;
	}

	@Nonnull
	public SemanticVersion getVersion() {
		return version;
	}

	@Nonnull
	public OsType getOsType() {
		return osType;
	}

	@Nonnull
	public Architecture getArchitecture() {
		return architecture;
	}

	@Override
	public boolean equals(Object o) {
		if(this == o) {
			return true;
		}
		if(o == null || getClass() != o.getClass()) {
			return false;
		}
		DistroKey that = (DistroKey) o;
		// Enum parts are compared by identity; id and version by equals.
		return Objects.equals(id, that.id)
			&& Objects.equals(version, that.version)
			&& osType == that.osType
			&& architecture == that.architecture;
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, version, osType, architecture);
	}

	@Override
	public String toString() {
		return id + ":" + version + ":" + osType.getName() + ":" + architecture.getName();
	}

}
