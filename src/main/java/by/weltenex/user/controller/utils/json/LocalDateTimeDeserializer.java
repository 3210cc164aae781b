/*
 * Jackson deserializer that reads a JSON number as epoch milliseconds and turns it into a
 * LocalDateTime.
 */
package by.weltenex.user.controller.utils.json;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

public class LocalDateTimeDeserializer extends JsonDeserializer<LocalDateTime> {
    @Override
    public LocalDateTime deserialize(JsonParser jsonParser,
                                     DeserializationContext ctxt) throws IOException, JacksonException {
        // getLongValue needs a numeric token, so a date sent as a string fails here.
        long ms = jsonParser.getLongValue();
        // The conversion uses the server's default time zone. The same millisecond value gives
        // different local times on hosts in different zones, and the zone itself is not kept.
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault());
    }
}
