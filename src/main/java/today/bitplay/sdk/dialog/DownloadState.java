/*
 * Three constants naming download stages: prompt, progress and complete.
 */
package today.bitplay.sdk.dialog;

enum DownloadState {
    PROMPT_FOR_DOWNLOAD,
    PROGRESS,
    COMPLETE;
}
