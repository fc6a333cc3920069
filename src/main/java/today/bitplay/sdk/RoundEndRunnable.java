package today.bitplay.sdk;

/**
 * Run by the game when the tournament round is over.
 */
class RoundEndRunnable implements Runnable {

    final TournamentEntry entry;

    RoundEndRunnable(TournamentEntry entry) {
        this.entry = entry;
    }

    @Override
    public void run() {
        entry.onRoundEnd();
    }
}
