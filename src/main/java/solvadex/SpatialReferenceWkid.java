package solvadex;

/**
 * Well-known IDs of Web Mercator spatial references.
 */
public enum SpatialReferenceWkid {

	/**
	 * All four IDs belong to the Web Mercator family, so a match check must cover every constant.
	 */
	WKID_WGS_1984_WEB_MERCATOR(102113),
	WKID_WGS_1984_WEB_MERCATOR_AUXILIARY_SPHERE(102100),
	WKID_POPULAR_VISUALISATION_CRS_MERCATOR(3785),
	WKID_WGS_1984_WEB_MERCATOR_AUXILIARY_SPHERE_10(3857);

	SpatialReferenceWkid(final int wkid) {
		this.wkid = wkid;
	}

	/**
	 * @return the "wkid" integer value
	 */
	public final int getWkid() {
		return this.wkid;
	}

	private final int wkid;
}
