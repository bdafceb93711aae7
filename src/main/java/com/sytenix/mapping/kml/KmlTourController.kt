package com.sytenix.mapping.kml

import com.sytenix.ArcGISEnvironment
import com.sytenix.internal.jni.CoreCreateAudioPlayerCallbackCallbackListener
import com.sytenix.internal.jni.CoreCurrentPositionChangedCallbackCallbackListener
import com.sytenix.internal.jni.CoreKMLTourController
import com.sytenix.internal.jni.CoreTotalDurationChangedCallbackCallbackListener
import com.sytenix.internal.wrapping.WrappingFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Controls a KML tour.
 */
public class KmlTourController internal constructor(
    internal val coreKmlTourController: CoreKMLTourController
) {

    /**
     * Creates a [KmlTourController] with a new associated core [CoreKMLTourController].
     */
    public constructor() : this(CoreKMLTourController())

    /**
     * The KmlTour used by the KmlTourController.
     */
    public var tour: KmlTour? = null
        set(value) {
            // Runs before the core tour is replaced, so the old tour's collector is cancelled
            // first; passing null cancels it without starting another.
            setTourStatusListener(value)
            coreKmlTourController.tour = value?.coreKmlTour
            field = value
        }

    internal var job: Job? = null

    // Clears the known audio players whenever the new tour is initialized or completes.
    private fun setTourStatusListener(newTour: KmlTour?) {
        if (newTour != null) {
            // Stops the previous tour's collector, so only the newest tour can clear audioPlayers.
            job?.cancel()
            job = ArcGISEnvironment.scope.launch {
                // StateFlow hands the collector its current value first, so a tour that is already
                // Initialized or Completed clears the players at once.
                newTour.status.collect {
                    when (it) {
                        KmlTourStatus.Initialized,
                        KmlTourStatus.Completed -> {
                            // Players created during an earlier run are dropped when a run starts
                            // or ends; the core's own registrations are untouched.
                            audioPlayers.clear()
                        }
                        else -> Unit
                    }
                }
            }
        } else {
            // audioPlayers is not cleared here; the players stay until a later tour reaches
            // Initialized or Completed.
            job?.cancel()
            job = null
        }
    }

    /**
     * Pauses playback.
     */
    public fun pause() {
        coreKmlTourController.pause()
    }

    /**
     * Starts playback.
     */
    public fun play() {
        coreKmlTourController.play()
    }

    /**
     * The list of all currently known [KmlAudioPlayer]'s.
     */
    private val audioPlayers : MutableList<KmlAudioPlayer> = mutableListOf()

    /**
     * Adds an [KmlAudioPlayer] to the KmlTourController so that it can be controlled.
     *
     * @param currentAudioPlayer the [KmlAudioPlayer] to add to the KmlTourController
     */
    internal fun registerAudioPlayer(currentAudioPlayer: KmlAudioPlayer) {
        // The wrapper list and the core are updated together; the list is the only side this class
        // clears.
        audioPlayers.add(currentAudioPlayer)
        coreKmlTourController.registerAudioPlayer(currentAudioPlayer.coreKmlAudioPlayer)
    }

    /**
     * Resets the KmlTourController.
     */
    public fun reset() {
        coreKmlTourController.reset()
    }

    /**
     * The current location in the tour.
     */
    private val _currentPosition = MutableStateFlow(coreKmlTourController.currentPosition)

    /**
     * The current location in the tour.
     */
    public val currentPosition: StateFlow<Double> = _currentPosition.asStateFlow()

    private val currentPositionChangedCallbackListener =
        CoreCurrentPositionChangedCallbackCallbackListener { d: Double ->
            _currentPosition.value = d
        }

    /**
     * The total duration that the tour takes to play back.
     */
    private val _totalDuration = MutableStateFlow(coreKmlTourController.totalDuration)

    /**
     * The total duration that the tour takes to play back.
     */
    public val totalDuration: StateFlow<Double> = _totalDuration.asStateFlow()

    private val totalDurationChangedCallbackListener =
        CoreTotalDurationChangedCallbackCallbackListener { d: Double ->
            _totalDuration.value = d
        }

    /**
     * The core requests one player per audio source; each is wrapped and registered through
     * registerAudioPlayer.
     */
    private val createAudioPlayerCallbackListener =
        CoreCreateAudioPlayerCallbackCallbackListener { audioSource: String ->
            registerAudioPlayer(KmlAudioPlayer(audioSource))
        }

    /**
     * Property initializers above run first in declaration order, so every listener exists and
     * both flows hold the core's current values before callbacks are attached.
     */
    init {
        coreKmlTourController.currentPositionChangedCallback =
            currentPositionChangedCallbackListener
        coreKmlTourController.totalDurationChangedCallback =
            totalDurationChangedCallbackListener
        coreKmlTourController.createAudioPlayerCallback =
            createAudioPlayerCallbackListener
    }

    public object Factory: WrappingFactory<CoreKMLTourController, KmlTourController>(
        ::KmlTourController
    )
}
