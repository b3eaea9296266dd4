package unnamed;

public enum InputRequest {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard
}
