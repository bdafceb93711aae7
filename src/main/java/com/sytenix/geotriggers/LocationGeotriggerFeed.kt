/*
 * Wraps a core location geotrigger feed whose data source and optional Arcade filter are exposed
 * as properties. Each property keeps a local cache of its public wrapper. Setters write the cache
 * and then the core object. Getters return the cache, or convert the core value and store it. A
 * null source at construction uses the core's no-argument constructor.
 */
package com.sytenix.geotriggers

import com.sytenix.arcade.ArcadeExpression
import com.sytenix.internal.jni.CoreLocationGeotriggerFeed
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.location.LocationDataSource

/**
 * A geotrigger feed backed by a [LocationDataSource].
 */
public class LocationGeotriggerFeed internal constructor(internal val coreLocationGeotriggerFeed: CoreLocationGeotriggerFeed) :
	GeotriggerFeed(coreLocationGeotriggerFeed) {

	/**
	 * Creates a LocationGeotriggerFeed.
	 */
	public constructor(locationDataSource: LocationDataSource? = null) :
			this(coreLocationGeotriggerFeed = if (locationDataSource == null) CoreLocationGeotriggerFeed() else CoreLocationGeotriggerFeed(locationDataSource.coreLocationDataSource)) {
		_locationDataSource = locationDataSource
	}

	private var _locationDataSource: LocationDataSource? = null

	/**
	 * The [LocationDataSource] of this feed.
	 */
	public var locationDataSource: LocationDataSource?
		get() = _locationDataSource ?: LocationDataSource.Factory.convertToPublic(
				coreLocationGeotriggerFeed.getLocationDataSource()
			).also {
				// If the conversion yields null, the cache stays null and the next read queries
				// the core again.
				_locationDataSource = it
			}
		set(value) {
			_locationDataSource = value
			// Setting null clears the cache, so a later read falls back to whatever the core then
			// reports.
			coreLocationGeotriggerFeed.setLocationDataSource(value?.coreLocationDataSource)
		}

	private var _filter: ArcadeExpression? = null

	/**
	 * The optional [ArcadeExpression] filter of this feed.
	 */
	public var filter: ArcadeExpression?
		get() = _filter ?: ArcadeExpression.Factory.convertToPublic(
				coreLocationGeotriggerFeed.getFilter()
			).also {
				_filter = it
			}
		set(value) {
			_filter = value
			// The cache is written before the core, so reads right after this return the given
			// expression without conversion.
			coreLocationGeotriggerFeed.setFilter(value?.coreArcadeExpression)
		}

	public object Factory : WrappingFactory<CoreLocationGeotriggerFeed,
			LocationGeotriggerFeed>(
			::LocationGeotriggerFeed)
}
