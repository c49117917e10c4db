/*
 * Empty class: it declares no fields or methods.
 */
package tvos.tv.hbbtv;

public class THbbtvMediaAudioLanguageInfo {
}
