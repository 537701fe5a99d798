/*
 * Identifies a product by id, semantic version, OS type and architecture, with the same
 * validation, equality and colon-joined text form as the component and distribution keys. Because
 * equals requires the exact class, a ProductKey never equals a DistroKey that has the same four
 * parts.
 */
package com._1c.packaging.model.shared;

import com._1c.chassis.gears.versions.SemanticVersion;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

/**
 * Fully identifies a product.
 */
@Immutable
public final class ProductKey {

	private final String id;
	private final SemanticVersion version;
	private final OsType osType;
	private final Architecture architecture;

	/**
	 * Every part is required; a null part or an empty id throws IllegalArgumentException, so the
	 * getters never return null.
	 */
	public ProductKey(String id, SemanticVersion version, OsType osType, Architecture architecture) {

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
		ProductKey that = (ProductKey) o;
		return Objects.equals(id, that.id)
			&& Objects.equals(version, that.version)
			&& osType == that.osType
			&& architecture == that.architecture;
	}

	@Override
	public int hashCode() {
		// Hashes the same four parts that equals compares, so equal keys always get equal hashes.
		return Objects.hash(id, version, osType, architecture);
	}

	@Override
	public String toString() {
		return id + ":" + version + ":" + osType.getName() + ":" + architecture.getName();
	}

}
