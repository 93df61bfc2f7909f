/*
 * Holds the single on-disk media cache for reels and the data source factory that reads through it
 * from HTTP. It is a singleton because SimpleCache allows only one instance per cache directory.
 */
package `in`.obrilor.next.player

import android.content.Context

import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

private const val CACHE_DIR_NAME = "exoplayer_reel_cache"
/**
 * 500 × 1024 × 1024 = 524,288,000 bytes, after which the least recently used entries are evicted.
 */
private const val MAX_CACHE_SIZE_BYTES: Long = 500L * 1024 * 1024 // 500 MB

@Singleton
class ReelPlayerCache @Inject constructor(
    @ApplicationContext context: Context,
) {
    private val databaseProvider: StandaloneDatabaseProvider = StandaloneDatabaseProvider(context)
    private val simpleCache: SimpleCache = SimpleCache(
        File(context.cacheDir, CACHE_DIR_NAME),
        LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE_BYTES),
        databaseProvider
    )

    val cacheDataSourceFactory: CacheDataSource.Factory
    init {
        // This allows redirects between http and https. It also reports transfers to a bandwidth
        // meter.
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setAllowCrossProtocolRedirects(true)
            .setTransferListener(
                DefaultBandwidthMeter.Builder(context).build()
            )

        // With FLAG_IGNORE_CACHE_ON_ERROR, a failed cache read makes the request go straight to
        // HTTP rather than fail.
        cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(simpleCache)
            .setUpstreamDataSourceFactory(httpDataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }
}
