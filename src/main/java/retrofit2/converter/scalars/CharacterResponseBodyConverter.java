/*
 * Retrofit converter that reads the whole response body as a string and returns its only
 * character. It fails with IOException when the body holds anything other than exactly one
 * character.
 */
package retrofit2.converter.scalars;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class CharacterResponseBodyConverter implements Converter<ResponseBody, Character> {
    static final CharacterResponseBodyConverter INSTANCE = new CharacterResponseBodyConverter();

    @Override
    public Character convert(ResponseBody value) throws IOException {
        // Server send the response as <String>
        String body = value.string();
        // An empty body gives length 0, and "ab" gives 2; both fail.
        if (body.length() != 1) {
            throw new IOException(
                    "Expected body of length 1 for Character conversion but was " + body.length());
        }
        // convert <String> into Character
        return body.charAt(0);
    }
}
