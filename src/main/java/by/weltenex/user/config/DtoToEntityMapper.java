/*
 * Registers one shared ModelMapper bean so other components can inject it for object mapping.
 */
package by.weltenex.user.config;

import org.modelmapper.ModelMapper;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class DtoToEntityMapper {
    @Bean
    public ModelMapper modelMapper() {
        return new ModelMapper();
    }

}
